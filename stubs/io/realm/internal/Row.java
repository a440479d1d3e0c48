// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

/**
 * One stored object: the cells of one row of a table.
 */
public interface Row {

    Table d();

    /**
     * The key of the row in its table.
     */
    long w();

    long g(long columnKey);

    String r(long columnKey);

    void i(long columnKey, long value);

    void c(long columnKey, String value);

    void n(long columnKey);
}

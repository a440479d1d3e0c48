// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

/**
 * A row found by its key.
 */
public class UncheckedRow implements Row {
    private final Table table;
    private final long objectKey;

    UncheckedRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    @Override
    public Table d() {
        return table;
    }

    @Override
    public long w() {
        return objectKey;
    }

    @Override
    public long g(long columnKey) {
        return (Long) table.get(columnKey, objectKey);
    }

    @Override
    public String r(long columnKey) {
        return (String) table.get(columnKey, objectKey);
    }

    /**
     * Unlike Realm's UncheckedRow, the setters here do not check for an open write transaction.
     */
    @Override
    public void i(long columnKey, long value) {
        table.y(columnKey, objectKey, value, false);
    }

    @Override
    public void c(long columnKey, String value) {
        table.A(columnKey, objectKey, value, false);
    }

    @Override
    public void n(long columnKey) {
        table.z(columnKey, objectKey, false);
    }
}

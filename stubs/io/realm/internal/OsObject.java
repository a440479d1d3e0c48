// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

import io.realm.exceptions.RealmException;

/**
 * Creates rows keyed by their primary key.
 */
public class OsObject {

    /**
     * Adds a row holding the primary key value and returns its key; a value already stored is
     * refused.
     */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        // Number keys only; Realm also accepts strings.
        long value = ((Number) primaryKeyValue).longValue();
        if (table.c(primaryKeyColumnKey, value) != -1L) {
            throw new RealmException("Primary key value already exists: " + value + " in " + table.p() + ".");
        }
        long objectKey = table.createRow();
        table.y(primaryKeyColumnKey, objectKey, value, false);
        return objectKey;
    }
}

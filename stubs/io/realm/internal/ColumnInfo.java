// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Column keys of one table, looked up by field name.
 */
public abstract class ColumnInfo {
    private final Map<String, Long> columnKeys;

    protected ColumnInfo(int mapSize) {
        columnKeys = new HashMap<>(mapSize);
    }

    /**
     * Finds the key of a column in the schema and records it under the field's name.
     */
    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long columnKey = objectSchemaInfo.getColumnKey(internalName);
        columnKeys.put(javaName, columnKey);
        return columnKey;
    }

    /**
     * Copies the keys of src into dst.
     */
    protected abstract void b(ColumnInfo src, ColumnInfo dst);
}

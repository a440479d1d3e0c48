// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The rows of one class, kept in memory and keyed by object key. The static native* calls find the
 * table by the pointer that getNativePtr() hands out.
 */
public class Table {
    private static final Map<Long, Table> TABLES_BY_POINTER = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private final OsObjectSchemaInfo schemaInfo;
    private final long nativePtr = NEXT_POINTER.getAndIncrement();
    private TreeMap<Long, Object[]> rows = new TreeMap<>();
    private long nextObjectKey;

    Table(OsObjectSchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
        TABLES_BY_POINTER.put(nativePtr, this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /**
     * The class name of the table.
     */
    public String p() {
        return schemaInfo.getClassName();
    }

    public long getPrimaryKeyColumnKey() {
        return schemaInfo.getPrimaryKeyColumnKey();
    }

    public List<Long> getObjectKeys() {
        return new ArrayList<>(rows.keySet());
    }

    public boolean isValid(long objectKey) {
        return rows.containsKey(objectKey);
    }

    long createRow() {
        List<OsObjectSchemaInfo.Property> properties = schemaInfo.getProperties();
        Object[] cells = new Object[properties.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = properties.get(i).defaultValue();
        }
        long objectKey = nextObjectKey++;
        rows.put(objectKey, cells);
        return objectKey;
    }

    Object get(long columnKey, long objectKey) {
        return cells(objectKey)[(int) columnKey];
    }

    /**
     * No write transaction is needed here, unlike Realm, which throws IllegalStateException when a
     * table is changed outside one.
     */
    private void set(long columnKey, long objectKey, Object value) {
        cells(objectKey)[(int) columnKey] = value;
    }

    private Object[] cells(long objectKey) {
        Object[] cells = rows.get(objectKey);
        if (cells == null) {
            throw new IllegalStateException("Object " + objectKey + " is no longer valid in " + p() + ".");
        }
        return cells;
    }

    /**
     * The key of the first row whose column holds the value, or -1.
     */
    public long c(long columnKey, long value) {
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object cell = row.getValue()[(int) columnKey];
            if (cell instanceof Long && (Long) cell == value) {
                return row.getKey();
            }
        }
        return -1L;
    }

    public UncheckedRow s(long objectKey) {
        cells(objectKey);
        return new UncheckedRow(this, objectKey);
    }

    /**
     * This stub nulls a required column too, where Realm refuses the write.
     */
    public void z(long columnKey, long objectKey, boolean isDefault) {
        set(columnKey, objectKey, null);
    }

    public void A(long columnKey, long objectKey, String value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void y(long columnKey, long objectKey, long value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    /**
     * A copy of the rows, to put back with restoreRows when a transaction is cancelled.
     */
    TreeMap<Long, Object[]> copyRows() {
        TreeMap<Long, Object[]> copy = new TreeMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            copy.put(row.getKey(), row.getValue().clone());
        }
        return copy;
    }

    void restoreRows(TreeMap<Long, Object[]> copy) {
        rows = copy;
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        return TABLES_BY_POINTER.get(nativeTablePtr).c(columnKey, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long objectKey, String value, boolean isDefault) {
        TABLES_BY_POINTER.get(nativeTablePtr).A(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long objectKey, boolean isDefault) {
        TABLES_BY_POINTER.get(nativeTablePtr).z(columnKey, objectKey, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        TABLES_BY_POINTER.get(nativeTablePtr).y(columnKey, objectKey, value, isDefault);
    }
}

// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects the cells of one object, then creates its row or updates the row with its primary key.
 */
public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> cells = new LinkedHashMap<>();

    /**
     * The flags are ignored; Realm's CHECK_SAME_VALUES_BEFORE_SET skips unchanged writes, leaving
     * the same stored values.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void d(long columnKey, Integer value) {
        cells.put(columnKey, value == null ? null : value.longValue());
    }

    public void j(long columnKey, Long value) {
        cells.put(columnKey, value);
    }

    public void D(long columnKey, String value) {
        cells.put(columnKey, value);
    }

    /**
     * Creates the row.
     */
    public UncheckedRow E() {
        long primaryKeyColumnKey = table.getPrimaryKeyColumnKey();
        long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, cells.get(primaryKeyColumnKey));
        return write(objectKey);
    }

    /**
     * Updates the row that has the same primary key.
     */
    public void F() {
        long primaryKeyColumnKey = table.getPrimaryKeyColumnKey();
        write(table.c(primaryKeyColumnKey, (Long) cells.get(primaryKeyColumnKey)));
    }

    private UncheckedRow write(long objectKey) {
        UncheckedRow row = table.s(objectKey);
        for (Map.Entry<Long, Object> cell : cells.entrySet()) {
            if (cell.getValue() == null) {
                row.n(cell.getKey());
            } else if (cell.getValue() instanceof String) {
                row.c(cell.getKey(), (String) cell.getValue());
            } else {
                row.i(cell.getKey(), (Long) cell.getValue());
            }
        }
        return row;
    }
}

// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The in-memory store of one Realm path, shared by every instance opened on it: its tables, its
 * version, and the one write transaction that may be open.
 */
public final class OsSharedRealm {
    /**
     * Data lives only in memory for the process's lifetime, unlike Realm, which keeps it in the
     * file at the path.
     */
    private static final Map<String, OsSharedRealm> STORES = new HashMap<>();

    private final long schemaVersion;
    private final OsSchemaInfo schemaInfo;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private long version;
    private Map<Table, TreeMap<Long, Object[]>> rowsBeforeTransaction;

    private OsSharedRealm(RealmConfiguration configuration) {
        this.schemaVersion = configuration.getSchemaVersion();
        this.schemaInfo = new OsSchemaInfo(new ArrayList<>(configuration.getMediator().getExpectedObjectSchemaInfoMap().values()));
        for (OsObjectSchemaInfo info : schemaInfo.getObjectSchemaInfos()) {
            tables.put(info.getClassName(), new Table(info));
        }
    }

    /**
     * The store of the configuration's path, made on first use. A store of another schema version
     * is replaced when the configuration allows deleting it.
     */
    public static synchronized OsSharedRealm getInstance(RealmConfiguration configuration) {
        OsSharedRealm store = STORES.get(configuration.getPath());
        if (store != null && store.schemaVersion != configuration.getSchemaVersion()) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw new IllegalStateException("Migration is required: the schema version changed from "
                        + store.schemaVersion + " to " + configuration.getSchemaVersion() + ".");
            }
            store = null;
        }
        if (store == null) {
            store = new OsSharedRealm(configuration);
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    public OsSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public Table getTable(String className) {
        Table table = tables.get(className);
        if (table == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        }
        return table;
    }

    public synchronized boolean isInTransaction() {
        return rowsBeforeTransaction != null;
    }

    public synchronized void beginTransaction() {
        // Another instance on the same path also throws here, while Realm blocks a writer on
        // another thread until the open transaction ends.
        if (rowsBeforeTransaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        rowsBeforeTransaction = new HashMap<>();
        for (Table table : tables.values()) {
            rowsBeforeTransaction.put(table, table.copyRows());
        }
    }

    /**
     * Unlike Realm, this does not check that a transaction is open.
     */
    public synchronized void commitTransaction() {
        rowsBeforeTransaction = null;
        version++;
    }

    public synchronized void cancelTransaction() {
        for (Map.Entry<Table, TreeMap<Long, Object[]>> rows : rowsBeforeTransaction.entrySet()) {
            rows.getKey().restoreRows(rows.getValue());
        }
        rowsBeforeTransaction = null;
    }

    public synchronized VersionID getVersionID() {
        return new VersionID(version);
    }

    /**
     * The number of committed transactions of the store.
     */
    public static final class VersionID {
        private final long version;

        VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }
}

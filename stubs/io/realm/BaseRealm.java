// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

/**
 * One open instance of a Realm: the store of its path, its schema, and the thread that opened it.
 */
public abstract class BaseRealm implements Closeable {

    /**
     * The Realm, row and column keys that a proxy being constructed binds to.
     */
    public static final ThreadLocal<RealmObjectContext> j = ThreadLocal.withInitial(RealmObjectContext::new);

    final long b = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final OsSharedRealm f;
    private final RealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.f = OsSharedRealm.getInstance(configuration);
        this.schema = new RealmSchema(configuration.getMediator(), f.getSchemaInfo());
    }

    /**
     * The file path of this Realm.
     */
    public String K() {
        return configuration.getPath();
    }

    /**
     * Whether this instance is frozen; this runtime makes no frozen Realms.
     */
    public boolean O() {
        return false;
    }

    public RealmSchema L() {
        return schema;
    }

    /**
     * Throws when the instance is closed.
     */
    public void d() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void g(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm e() {
            return realm;
        }

        public Row f() {
            return row;
        }

        public ColumnInfo c() {
            return columnInfo;
        }

        public boolean b() {
            return acceptDefaultValue;
        }

        public List<String> d() {
            return excludeFields;
        }

        public void a() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}

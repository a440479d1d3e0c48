/*
 * Maps RealmPromotions objects onto a ten-column table. The nested a_2 holds one column key per
 * field, and the instance getters and setters read and write those columns through the Row held by
 * the ProxyState field b. The static helpers move whole objects: i and j write rows directly
 * through Table's native setters, keyed by the int id and reusing any row that already holds that
 * id. d chooses between l, which rewrites an existing row, and c, which creates a new one that k
 * wraps in a fresh proxy; f goes the other way, filling plain RealmPromotions instances up to a
 * depth limit. Every copy helper takes a caller-supplied cache map, so an object reached twice is
 * handled once, and a new proxy's a() reads its settings from the thread-local BaseRealm.j
 * context, which k and d call g() on before constructing it.
 */
package io.realm;

import com.syterel.com.android.migym.realm.model.RealmPromotions;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for {@link RealmPromotions}: reads and writes the columns of a managed object.
 */
public class l1 extends RealmPromotions
        implements
        RealmObjectProxy,
        m1 {

    /**
     * Column keys of the "RealmPromotions" table.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the key that a(...) returns for one column, in constructor order: e id,
         * f gymId, g endDate, h chainId, i position, j text, k socialShareUrl, l url, m target, n
         * startDate; every getter, setter and copy helper reaches columns only through these.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;

        a_2(OsSchemaInfo schemaInfo) {
            // The 10 passed to super equals the number of column fields; adding a column means
            // changing it, adding an assignment here and adding a copy line in b.
            super(10);
            // Every key below is resolved against the schema entry named RealmPromotions, the same
            // class name g() gives the schema it builds.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmPromotions");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("gymId", "gymId", objectSchemaInfo);
            this.g = a("endDate", "endDate", objectSchemaInfo);
            this.h = a("chainId", "chainId", objectSchemaInfo);
            this.i = a("position", "position", objectSchemaInfo);
            this.j = a("text", "text", objectSchemaInfo);
            this.k = a("socialShareUrl", "socialShareUrl", objectSchemaInfo);
            this.l = a("url", "url", objectSchemaInfo);
            this.m = a("target", "target", objectSchemaInfo);
            this.n = a("startDate", "startDate", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            a_2 src1 = (a_2) src;
            a_2 dst1 = (a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
        }
    }

    /**
     * Built once, when the class loads, by g() and handed out by h() as the same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo d = g();
    /**
     * Column keys for this proxy, taken in a() from the context's c().
     */
    private a_2 a;
    /**
     * Stays null until a() runs; every getter and setter dereferences it, so a() has to run before
     * any field access.
     */
    private ProxyState<RealmPromotions> b;

    l1() {
        b.p();
    }

    @Override
    public void a() {
        if (this.b != null) {
            return;
        }
        // Reads the thread-local context on which k() and d() call g() with a row and column info
        // just before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.j.get();
        this.a = (a_2) context.c();
        this.b = new ProxyState<RealmPromotions>(this);
        this.b.r(context.e());
        this.b.s(context.f());
        this.b.o(context.b());
        this.b.q(context.d());
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public String realmGet$chainId() {
        // Every getter runs b.f().d() before touching the row and then reads its column with the
        // key from a; string columns are read through r and integer columns through g.
        b.f().d();
        return b.g().r(a.h);
    }

    @Override
    public long realmGet$endDate() {
        b.f().d();
        return b.g().g(a.g);
    }

    @Override
    public String realmGet$gymId() {
        b.f().d();
        return b.g().r(a.f);
    }

    @Override
    public int realmGet$id() {
        b.f().d();
        // The column comes back as a long and (int) keeps only its low 32 bits; for example
        // 4294967301, which is 2^32 + 5, would be returned as 5.
        return (int) b.g().g(a.e);
    }

    @Override
    public int realmGet$position() {
        b.f().d();
        // The same (int) narrowing as in realmGet$id applies to position.
        return (int) b.g().g(a.i);
    }

    @Override
    public String realmGet$socialShareUrl() {
        b.f().d();
        return b.g().r(a.k);
    }

    @Override
    public long realmGet$startDate() {
        b.f().d();
        return b.g().g(a.n);
    }

    @Override
    public String realmGet$target() {
        b.f().d();
        return b.g().r(a.m);
    }

    @Override
    public String realmGet$text() {
        b.f().d();
        return b.g().r(a.j);
    }

    @Override
    public String realmGet$url() {
        b.f().d();
        return b.g().r(a.l);
    }

    @Override
    public void realmSet$chainId(String value) {
        // Every setter branches on b.i(): when it is true the write goes through the row's d()
        // with row.w() and a final true, and is dropped without error if b.d() is false; otherwise
        // b.f().d() runs first and the value is set on the row itself.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // A null string is routed to z here, and to n in the other branch, instead of A or c,
            // so each string setter accepts null.
            if (value == null) {
                row.d().z(a.h, row.w(), true);
            } else {
                row.d().A(a.h, row.w(), value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().n(a.h);
            } else {
                b.g().c(a.h, value);
            }
        }
    }

    @Override
    public void realmSet$endDate(long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // Long and int columns have no null case, so a single y call, or i in the other
            // branch, covers every value.
            row.d().y(a.g, row.w(), value, true);
        } else {
            b.f().d();
            b.g().i(a.g, value);
        }
    }

    @Override
    public void realmSet$gymId(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.d().z(a.f, row.w(), true);
            } else {
                row.d().A(a.f, row.w(), value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().n(a.f);
            } else {
                b.g().c(a.f, value);
            }
        }
    }

    @Override
    public void realmSet$id(int value) {
        // id is the key column: when b.i() is true the passed value is ignored, and otherwise the
        // setter throws RealmException after b.f().d(), so an existing row's id is never rewritten
        // through this proxy.
        if (b.i()) {
            // Primary Key
        } else {
            b.f().d();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$position(int value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // The int position is widened to long for the same y and i calls that the date columns
            // use.
            row.d().y(a.i, row.w(), value, true);
        } else {
            b.f().d();
            b.g().i(a.i, value);
        }
    }

    @Override
    public void realmSet$socialShareUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.d().z(a.k, row.w(), true);
            } else {
                row.d().A(a.k, row.w(), value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().n(a.k);
            } else {
                b.g().c(a.k, value);
            }
        }
    }

    @Override
    public void realmSet$startDate(long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            row.d().y(a.n, row.w(), value, true);
        } else {
            b.f().d();
            b.g().i(a.n, value);
        }
    }

    @Override
    public void realmSet$target(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.d().z(a.m, row.w(), true);
            } else {
                row.d().A(a.m, row.w(), value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().n(a.m);
            } else {
                b.g().c(a.m, value);
            }
        }
    }

    @Override
    public void realmSet$text(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.d().z(a.j, row.w(), true);
            } else {
                row.d().A(a.j, row.w(), value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().n(a.j);
            } else {
                b.g().c(a.j, value);
            }
        }
    }

    @Override
    public void realmSet$url(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.d().z(a.l, row.w(), true);
            } else {
                row.d().A(a.l, row.w(), value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().n(a.l);
            } else {
                b.g().c(a.l, value);
            }
        }
    }

    /**
     * Builds the expected schema of the "RealmPromotions" table.
     */
    private static OsObjectSchemaInfo g() {
        // The 10 equals the number of b calls that follow; each property name matches one of the
        // names a_2 resolves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPromotions", 10, 0);
        // id is the only property passed true for all three flags; the other INTEGER properties
        // pass true only in the last, and every STRING property passes false in all three.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("gymId", RealmFieldType.STRING, false, false, false);
        builder.b("endDate", RealmFieldType.INTEGER, false, false, true);
        builder.b("chainId", RealmFieldType.STRING, false, false, false);
        builder.b("position", RealmFieldType.INTEGER, false, false, true);
        builder.b("text", RealmFieldType.STRING, false, false, false);
        builder.b("socialShareUrl", RealmFieldType.STRING, false, false, false);
        builder.b("url", RealmFieldType.STRING, false, false, false);
        builder.b("target", RealmFieldType.STRING, false, false, false);
        builder.b("startDate", RealmFieldType.INTEGER, false, false, true);
        return builder.c();
    }

    public static OsObjectSchemaInfo h() {
        return d;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Inserts or updates the object's row, keyed by its id, and returns the row key.
     */
    public static long i(Realm realm, RealmPromotions object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy whose realm reports the same K() value as realm is taken as already
        // stored there, so its row's w() is returned and nothing is written.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().K().equals(realm.K())) {
                return realmObjectProxy.b().g().w();
            }
        }
        // The table pointer and column keys are looked up once and reused for every native call
        // below.
        Table table = realm.k0(RealmPromotions.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.L().b(RealmPromotions.class);
        long pkColumnKey = columnInfo.e;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the id column; -1 means no row has this id yet, and the
            // next step creates one with it.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // Because a found row is reused, saving two different objects with id 7 leaves one row
        // whose fields come from whichever was saved last.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key goes into cache before the fields are written, so a later j call given the
        // same cache skips this object.
        cache.put(object, rowIndex);
        // Each string field is written with nativeSetString when present and with nativeSetNull
        // when null; every native write in this method passes false as its last argument.
        String realmGet$gymId = object.realmGet$gymId();
        if (realmGet$gymId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$gymId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        // Long and int fields have no null case and go straight to nativeSetLong, with position's
        // int widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$endDate(), false);
        String realmGet$chainId = object.realmGet$chainId();
        if (realmGet$chainId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$chainId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$position(), false);
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$socialShareUrl = object.realmGet$socialShareUrl();
        if (realmGet$socialShareUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$socialShareUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$target = object.realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$startDate(), false);
        // Returns the row the object was written to, whether it was found by id or newly created.
        return rowIndex;
    }

    /**
     * Inserts or updates the rows of all given objects that are not yet in the cache.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Performs the same write as i(), but the table and column keys are fetched once for the
        // whole iterator and nothing is returned; each object's row key is left in cache instead.
        // An empty iterator writes nothing.
        Table table = realm.k0(RealmPromotions.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.L().b(RealmPromotions.class);
        long pkColumnKey = columnInfo.e;
        RealmPromotions object;
        while (objects.hasNext()) {
            // Each element is cast to RealmPromotions, so an element of another class throws
            // ClassCastException partway through, after the rows of earlier elements have been
            // written.
            object = (RealmPromotions) objects.next();
            // An object already in cache, whether from an earlier i or j call or from a repeat in
            // this iterator, is skipped, so each object is written at most once per cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().K().equals(realm.K())) {
                    // A proxy already stored in the same realm is recorded with its row's w() and
                    // not rewritten, the same shortcut i() takes.
                    cache.put(object, realmObjectProxy.b().g().w());
                    continue;
                }
            }
            Object primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                // Distinct objects that share an id still end up on one row, and the later
                // object's fields overwrite the earlier ones.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$gymId = object.realmGet$gymId();
            if (realmGet$gymId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$gymId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$endDate(), false);
            String realmGet$chainId = object.realmGet$chainId();
            if (realmGet$chainId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$chainId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$position(), false);
            String realmGet$text = object.realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$socialShareUrl = object.realmGet$socialShareUrl();
            if (realmGet$socialShareUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$socialShareUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$target = object.realmGet$target();
            if (realmGet$target != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$target, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$startDate(), false);
        }
    }

    /**
     * Copies the object into the realm, or updates the existing row with the same id when requested.
     */
    public static RealmPromotions d(Realm realm, a_2 columnInfo, RealmPromotions object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unfrozen proxies are checked first: one whose realm has a different b field from realm
        // throws IllegalArgumentException, and one whose realm reports the same K() value is
        // returned as it is.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = realmObjectProxy.b().f();
                if (otherRealm != null) {
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }

                    if (otherRealm.K().equals(realm.K())) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        // An object already copied under this cache returns its earlier copy, so one object passed
        // twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPromotions) cachedRealmObject;
        }
        RealmPromotions realmObject = null;
        // canUpdate starts as update and is cleared when no row holds the id; for example update
        // true with id 5 absent sends the object to c, which creates a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k0(RealmPromotions.class);
            long pkColumnIndex = columnInfo.e;
            // table.c looks up the object's id in the id column; -1 means no row matched.
            long rowIndex = table.c(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // g() is given the found row and columnInfo before the l1 is constructed, and
                    // the finally block runs objectContext.a() even when construction throws.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new l1();
                    // The proxy is cached under the incoming object before l() writes any field.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new managed copy of the object.
     */
    public static RealmPromotions c(Realm realm, a_2 columnInfo, RealmPromotions newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // c checks the cache itself, so calling it directly, without d, still returns an earlier
        // copy of the same object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPromotions) cachedRealmObject;
        }
        Table table = realm.k0(RealmPromotions.class);
        // Every field, id included, is added to the builder with the caller's flags before
        // builder.E() is called, and the row E() returns is wrapped in a proxy by k().
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.d(columnInfo.e, newObject.realmGet$id());
        builder.D(columnInfo.f, newObject.realmGet$gymId());
        builder.j(columnInfo.g, newObject.realmGet$endDate());
        builder.D(columnInfo.h, newObject.realmGet$chainId());
        builder.d(columnInfo.i, newObject.realmGet$position());
        builder.D(columnInfo.j, newObject.realmGet$text());
        builder.D(columnInfo.k, newObject.realmGet$socialShareUrl());
        builder.D(columnInfo.l, newObject.realmGet$url());
        builder.D(columnInfo.m, newObject.realmGet$target());
        builder.j(columnInfo.n, newObject.realmGet$startDate());
        // The new proxy is cached under newObject and returned; the caller receives the proxy, not
        // newObject.
        l1 realmObject = k(realm, builder.E());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Creates an unmanaged copy of the object, or returns null past the maximum depth.
     */
    public static RealmPromotions f(RealmPromotions realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, an object at depth 0 is copied while anything reached at depth 1
        // returns null; a null input also returns null at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPromotions unmanagedObject;
        // On a first visit the plain object is created and cached with its depth before any field
        // is copied.
        if (cachedObject == null) {
            unmanagedObject = new RealmPromotions();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A later visit at the same or a greater depth returns the cached copy as it is; a
            // visit at a smaller depth, say recorded at 2 and now reached at 1, refills the same
            // object and stores 1 in cachedObject.a.
            if (currentDepth >= cachedObject.a) {
                return (RealmPromotions) cachedObject.b;
            } else {
                unmanagedObject = (RealmPromotions) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // All ten fields are copied, id included, through the setters of the plain instance
        // created above.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$gymId(realmObject.realmGet$gymId());
        unmanagedObject.realmSet$endDate(realmObject.realmGet$endDate());
        unmanagedObject.realmSet$chainId(realmObject.realmGet$chainId());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$socialShareUrl(realmObject.realmGet$socialShareUrl());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$target(realmObject.realmGet$target());
        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        return unmanagedObject;
    }

    /**
     * Writes all fields of newObject into the existing row and returns realmObject.
     */
    static RealmPromotions l(Realm realm, a_2 columnInfo, RealmPromotions realmObject, RealmPromotions newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The builder is filled with every field of newObject, id included, and F() is called on
        // it instead of E(); the proxy that d created for the matching row is returned unchanged.
        Table table = realm.k0(RealmPromotions.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.d(columnInfo.e, newObject.realmGet$id());
        builder.D(columnInfo.f, newObject.realmGet$gymId());
        builder.j(columnInfo.g, newObject.realmGet$endDate());
        builder.D(columnInfo.h, newObject.realmGet$chainId());
        builder.d(columnInfo.i, newObject.realmGet$position());
        builder.D(columnInfo.j, newObject.realmGet$text());
        builder.D(columnInfo.k, newObject.realmGet$socialShareUrl());
        builder.D(columnInfo.l, newObject.realmGet$url());
        builder.D(columnInfo.m, newObject.realmGet$target());
        builder.j(columnInfo.n, newObject.realmGet$startDate());
        builder.F();
        return realmObject;
    }

    /**
     * Creates a proxy bound to the given row.
     */
    private static l1 k(BaseRealm realm, Row r) {
        // The context is given realm, the row and the column info for RealmPromotions, the proxy
        // is constructed, and a() is called on the context right after, so construction happens
        // between the two context calls.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        objectContext.g(realm, r, realm.L().b(RealmPromotions.class), false, Collections.<String>emptyList());
        l1 obj = new l1();
        objectContext.a();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class and agree on the realm's K()
        // value, O(), the version ID in f, the table name from d().p() and the row's w(); a plain
        // RealmPromotions never equals a proxy because of the getClass check.
        if (this == o) return true;
        if (o == null || l1.class != o.getClass()) return false;

        l1 aRealmPromotions = (l1) o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aRealmPromotions.b.f();
        String path = realm.K();
        String otherPath = otherRealm.K();
        // Both K() values being null counts as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.O() != otherRealm.O()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().d().p();
        String otherTableName = aRealmPromotions.b.g().d().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return b.g().w() == aRealmPromotions.b.g().w();
    }

    @Override
    public int hashCode() {
        // Mixes the K() value, the table name and w() with the 17/31 scheme, with null strings
        // adding 0; equal proxies agree on all three and so hash alike, while O() and the version
        // ID are left out.
        String realmName = b.f().K();
        String tableName = b.g().d().p();
        long rowIndex = b.g().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XOR of its two halves: w() of 5 adds 5, and
        // 4294967296, which is 2^32, adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints only Invalid object and reads no column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmPromotions = proxy[{id:3},{gymId:null},{endDate:0}, and so on
        // through {startDate:0}], with each field in its own braces and commas between them.
        StringBuilder stringBuilder = new StringBuilder("RealmPromotions = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{gymId:");
            // Each string getter is called twice, once for the null test and once to append, and a
            // null value prints as null.
            stringBuilder.append(realmGet$gymId() != null ? realmGet$gymId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{endDate:");
            stringBuilder.append(realmGet$endDate());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{chainId:");
            stringBuilder.append(realmGet$chainId() != null ? realmGet$chainId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{position:");
            stringBuilder.append(realmGet$position());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{text:");
            stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{socialShareUrl:");
            stringBuilder.append(realmGet$socialShareUrl() != null ? realmGet$socialShareUrl() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{url:");
            stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{target:");
            stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{startDate:");
            stringBuilder.append(realmGet$startDate());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}

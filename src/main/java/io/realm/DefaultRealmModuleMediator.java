/*
 * Serves a schema with a single model class, RealmPromotions: the expected schema map has that one
 * entry, and createColumnInfo and newInstance pass each class through checkClass before going on
 * to l1. insertOrUpdate checks nothing and hands every object to l1.j, with a new, empty map on
 * each call.
 */
package io.realm;

import com.syterel.com.android.migym.realm.model.RealmPromotions;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The module mediator generated for the app's Realm models: it reaches the proxy of each model
 * class for the runtime.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // singletonMap gives a one-entry map that can't be modified.
        return Collections.<Class<? extends RealmModel>, OsObjectSchemaInfo>singletonMap(RealmPromotions.class, l1.h());
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        return l1.e(schemaInfo);
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // RealmPromotions is the module's only class, so every object goes to its proxy.
        l1.j(realm, objects.iterator(), new HashMap<RealmModel, Long>());
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue, List<String> excludeFields) {
        checkClass(clazz);
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        try {
            // Whatever happens in between, objectContext.a() runs before newInstance returns or
            // throws.
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            return clazz.cast(new l1());
        } finally {
            objectContext.a();
        }
    }

    private static void checkClass(Class<?> clazz) {
        // equals matches the class exactly, so subclasses are rejected too; the message names the
        // class by its simple name.
        if (!clazz.equals(RealmPromotions.class)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }
}

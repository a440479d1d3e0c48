// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A query over one model class; findAll gives every stored object, in insertion order.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * A fixed list here; Realm's results are live.
     */
    public RealmResults<E> findAll() {
        realm.d();
        Table table = realm.k0(clazz);
        List<E> objects = new ArrayList<>();
        for (long rowKey : table.getObjectKeys()) {
            objects.add(realm.configuration.getMediator().newInstance(clazz, realm, table.s(rowKey),
                    realm.L().b(clazz), false, Collections.<String>emptyList()));
        }
        return new RealmResults<>(objects);
    }
}

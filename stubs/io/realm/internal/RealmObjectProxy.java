// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * What a generated proxy offers the runtime.
 */
public interface RealmObjectProxy extends RealmModel {

    /**
     * Binds the proxy being constructed to the Realm and row of BaseRealm.j.
     */
    void a();

    ProxyState<?> b();

    /**
     * An unmanaged copy and the depth it was made at.
     */
    class CacheData<E extends RealmModel> {
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}

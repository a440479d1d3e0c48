// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base of the stored models, with the checks the generated proxies call.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Frozen Realms are not made by this runtime, so no object is frozen.
     */
    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    /**
     * An unmanaged object is always valid; a managed one while its Realm is open and its row
     * exists.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).b();
        return !state.f().isClosed() && state.g().d().isValid(state.g().w());
    }
}

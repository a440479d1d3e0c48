// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * The Realm and row a proxy reads and writes.
 */
public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    /**
     * This stub ignores the model argument; Realm's ProxyState keeps it.
     */
    public ProxyState(E model) {
    }

    public BaseRealm f() {
        return realm;
    }

    public void r(BaseRealm realm) {
        this.realm = realm;
    }

    public Row g() {
        return row;
    }

    public void s(Row row) {
        this.row = row;
    }

    public boolean d() {
        return acceptDefaultValue;
    }

    public void o(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void q(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean i() {
        return underConstruction;
    }

    public void p() {
        underConstruction = false;
    }
}

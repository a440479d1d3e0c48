// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The managed objects a query found.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}

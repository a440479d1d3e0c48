// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.util.Collection;

/**
 * A Realm instance: transactions, inserts and queries over the in-memory store of its path.
 */
public class Realm extends BaseRealm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * Initialises Realm with the application context; needed before a configuration is built.
     */
    public static synchronized void l0(Context context) {
        applicationContext = context.getApplicationContext();
    }

    static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext;
    }

    /**
     * Sets the configuration that i0() opens.
     */
    public static synchronized void o0(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Opens an instance of the default configuration.
     */
    public static Realm i0() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        // A new instance on every call here; Realm gives a thread its cached instance.
        return new Realm(configuration);
    }

    /**
     * Runs the transaction and commits it, or cancels every change it made when it throws.
     */
    public void f0(Transaction transaction) {
        d();
        f.beginTransaction();
        try {
            transaction.a(this);
            f.commitTransaction();
        } catch (RuntimeException | Error e) {
            f.cancelTransaction();
            throw e;
        }
    }

    /**
     * Inserts the objects, or updates the stored ones with the same primary key.
     */
    public void n0(Collection<? extends RealmModel> objects) {
        // A null collection is not refused here; Realm throws IllegalArgumentException.
        d();
        if (!f.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        configuration.getMediator().insertOrUpdate(this, objects);
    }

    public Table k0(Class<? extends RealmModel> clazz) {
        return f.getTable(clazz.getSimpleName());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        d();
        return new RealmQuery<>(this, clazz);
    }

    public interface Transaction {
        void a(Realm realm);
    }
}

// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

/**
 * Where a Realm lives, its schema version and the app's module mediator.
 */
public class RealmConfiguration {
    private static final String MEDIATOR_CLASS = "io.realm.DefaultRealmModuleMediator";

    private final String path;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;
    private final RealmProxyMediator mediator;

    private RealmConfiguration(Builder builder) {
        this.path = new File(Realm.getApplicationContext().getFilesDir(), builder.name).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        try {
            this.mediator = (RealmProxyMediator) Class.forName(MEDIATOR_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not find " + MEDIATOR_CLASS, e);
        }
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public RealmProxyMediator getMediator() {
        return mediator;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            Realm.getApplicationContext();
        }

        /**
         * The file name of the Realm.
         */
        public Builder d(String name) {
            // A null or empty name is accepted here; Realm throws IllegalArgumentException.
            this.name = name;
            return this;
        }

        /**
         * The schema version.
         */
        public Builder e(long schemaVersion) {
            // A negative version is accepted here; Realm refuses it.
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * Deletes the stored data instead of asking for a migration when the schema version changes.
         */
        public Builder b() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration a() {
            return new RealmConfiguration(this);
        }
    }
}

// Stand-in for Realm's runtime (stubs/, see README): Realm's Android native library cannot load on
// this host, so the members the app calls are written here, storing rows in memory.
package io.realm;

/**
 * Marks a class whose objects Realm stores.
 */
public interface RealmModel {
}

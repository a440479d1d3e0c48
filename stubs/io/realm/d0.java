// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

/**
 * The Realm object type under the name the app's build gave it; the app's models extend it.
 */
public abstract class d0 extends RealmObject {
}

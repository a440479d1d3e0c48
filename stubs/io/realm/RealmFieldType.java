// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

/**
 * Types of the columns that the app's models use.
 */
public enum RealmFieldType {
    INTEGER,
    STRING
}

// Stand-in for Realm's runtime (stubs/, see README).
package io.realm;

/**
 * Options of an insert or copy.
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

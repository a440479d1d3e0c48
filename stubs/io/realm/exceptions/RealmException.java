// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.exceptions;

/**
 * Thrown when Realm refuses an operation.
 */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}

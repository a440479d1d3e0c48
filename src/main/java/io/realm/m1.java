/*
 * Declares a getter and setter pair for each of ten promotion fields: id and position are ints,
 * startDate and endDate are longs, and the rest are strings. RealmUtilTest reads id, gymId,
 * position and endDate through accessors of these names.
 */
package io.realm;

/**
 * The accessors of the RealmPromotions proxy, generated from the model's fields.
 */
public interface m1 {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$gymId();

    void realmSet$gymId(String value);

    long realmGet$endDate();

    void realmSet$endDate(long value);

    String realmGet$chainId();

    void realmSet$chainId(String value);

    int realmGet$position();

    void realmSet$position(int value);

    String realmGet$text();

    void realmSet$text(String value);

    String realmGet$socialShareUrl();

    void realmSet$socialShareUrl(String value);

    String realmGet$url();

    void realmSet$url(String value);

    String realmGet$target();

    void realmSet$target(String value);

    long realmGet$startDate();

    void realmSet$startDate(long value);
}

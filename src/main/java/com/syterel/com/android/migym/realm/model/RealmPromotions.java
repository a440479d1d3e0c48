/*
 * A promotion record that GymDataLoader fills through the setters and hands to Realm for storing.
 * Each public setter delegates to the matching realmSet$ method, and each of the two public
 * getters to realmGet$, so a subclass that overrides those accessors receives every read and write
 * made through them. The remaining fields are read through the realmGet$ methods that the m1
 * interface declares.
 */
package com.syterel.com.android.migym.realm.model;

import io.realm.d0;
import io.realm.internal.RealmObjectProxy;
import io.realm.m1;

/**
 * A promotion of the gym, stored in Realm with id as its primary key.
 */
public class RealmPromotions extends d0 implements m1 {
    /**
     * Primary key of the stored record, taken from the required "id" field of each promotion.
     */
    private int id;
    private String gymId;
    /**
     * The end and start dates are longs that GymDataLoader sets to 0 when the file omits them;
     * position likewise defaults to 0.
     */
    private long endDate;
    private String chainId;
    private int position;
    private String text;
    private String socialShareUrl;
    private String url;
    private String target;
    private long startDate;

    public RealmPromotions() {
        // As after Realm's build step: a proxy binds itself to its row while it is constructed.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    /**
     * Goes through realmSet$id rather than the field so that an overriding subclass sees the
     * write; the other setters follow the same pattern.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public void setGymId(String gymId) {
        realmSet$gymId(gymId);
    }

    public void setEndDate(long endDate) {
        realmSet$endDate(endDate);
    }

    public void setChainId(String chainId) {
        realmSet$chainId(chainId);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public void setSocialShareUrl(String socialShareUrl) {
        realmSet$socialShareUrl(socialShareUrl);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setTarget(String target) {
        realmSet$target(target);
    }

    public void setStartDate(long startDate) {
        realmSet$startDate(startDate);
    }

    /**
     * Reads go through realmGet$ for the same reason the setters go through realmSet$.
     */
    public String getText() {
        return realmGet$text();
    }

    public String getSocialShareUrl() {
        return realmGet$socialShareUrl();
    }

    /**
     * Plain field accessors for the m1 interface: each realmGet$ returns its field and each
     * realmSet$ assigns it, with no checks or conversion.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$gymId() {
        return gymId;
    }

    @Override
    public void realmSet$gymId(String value) {
        this.gymId = value;
    }

    @Override
    public long realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$endDate(long value) {
        this.endDate = value;
    }

    @Override
    public String realmGet$chainId() {
        return chainId;
    }

    @Override
    public void realmSet$chainId(String value) {
        this.chainId = value;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(int value) {
        this.position = value;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public String realmGet$socialShareUrl() {
        return socialShareUrl;
    }

    @Override
    public void realmSet$socialShareUrl(String value) {
        this.socialShareUrl = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    @Override
    public String realmGet$target() {
        return target;
    }

    @Override
    public void realmSet$target(String value) {
        this.target = value;
    }

    @Override
    public long realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(long value) {
        this.startDate = value;
    }
}

/*
 * Holds the gym's app settings, parsed once from a JSON object and shared through a single static
 * instance that GymDataLoader replaces after reading the data file. Until then the default
 * instance, built from an empty object, gives empty strings, false flags, white colours and a null
 * logo URL. The fields are final, so a new configuration means a new instance.
 */
package com.syterel.com.android.migym.data.model;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * The gym's app configuration, read from the "config" object of the gym data file.
 */
public class GymConfig {

    /**
     * Starts from an empty config so that getInstance returns a usable object before any data has
     * loaded.
     */
    private static GymConfig instance = new GymConfig(new JSONObject());

    private final String shareMessage;
    private final String tellAFriendCopy;
    private final String flurry_product_key;
    private final boolean locationFeatureSchedulesEnabled;
    private final boolean myScheduleEnabled;
    private final int theme_text_color;
    private final int iconTintColor;
    private final int backgroundColor;
    private final String logoTileImageURL;

    public GymConfig(JSONObject config) {
        // Text keys that are absent become "" rather than null; only the logo URL below defaults
        // to null.
        shareMessage = config.optString("share_message");
        tellAFriendCopy = config.optString("tell_a_friend_copy");
        flurry_product_key = config.optString("flurry_product_key");
        locationFeatureSchedulesEnabled = config.optBoolean("schedules_enabled");
        myScheduleEnabled = config.optBoolean("my_schedule_enabled");
        // Colours are stored as ARGB ints. A missing key falls back to white, and a string that
        // Color.parseColor cannot read throws IllegalArgumentException, so the constructor fails.
        theme_text_color = Color.parseColor(config.optString("theme_text_color", "#FFFFFF"));
        iconTintColor = Color.parseColor(config.optString("icon_tint_color", "#FFFFFF"));
        backgroundColor = Color.parseColor(config.optString("background_color", "#FFFFFF"));
        logoTileImageURL = config.optString("logo_tile_image_url", null);
    }

    public static GymConfig getInstance() {
        return instance;
    }

    public static void setInstance(GymConfig gymConfig) {
        instance = gymConfig;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getTellAFriendCopy() {
        return tellAFriendCopy;
    }

    public String getFlurry_product_key() {
        return flurry_product_key;
    }

    public boolean isLocationFeatureSchedulesEnabled() {
        return locationFeatureSchedulesEnabled;
    }

    public boolean isMyScheduleEnabled() {
        return myScheduleEnabled;
    }

    public int getTheme_text_color() {
        return theme_text_color;
    }

    public int getIconTintColor() {
        return iconTintColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getLogoTileImageURL() {
        return logoTileImageURL;
    }
}

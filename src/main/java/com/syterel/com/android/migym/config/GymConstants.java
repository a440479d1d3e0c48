package com.syterel.com.android.migym.config;

/**
 * Values shared across the app.
 */
public class GymConstants {

    /**
     * Whether the home tiles have a margin of their own; set by HomeTileLayoutFactory.
     */
    public static boolean isTilePadding = false;

    /**
     * The home tiles' margin in pixels; set by HomeTileLayoutFactory.
     */
    public static int tilePadding = 0;

    /**
     * Key of the reward service, logged after a Facebook share.
     */
    public static String key = "";

    /**
     * What the user is doing, e.g. "SOCIAL" while sharing.
     */
    public static String ACTIVITY = "";

    /**
     * ZERO and ZERO_STRING are compile-time constants, so Java inlines them where they are used;
     * changing one needs every user rebuilt.
     */
    public static final int ZERO = 0;

    public static final String ZERO_STRING = "0";

    /**
     * Request code of the mail a share starts.
     */
    public static final int EMAIL_REQ_CODE = 1001;
}

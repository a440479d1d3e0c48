/*
 * Wraps one private SharedPreferences file with typed getters and setters for the action bar
 * height, the selected gym and chain ids, and the presence of My Schedule settings. Each call
 * looks the file up again by name, so this class holds no state of its own.
 */
package com.syterel.com.android.migym.data.preferenceservice;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class Preferences {

    private static final String PREFERENCES_NAME = "migym_preferences";
    private static final String KEY_SUPPORT_ACTION_BAR_HEIGHT = "support_action_bar_height";
    private static final String KEY_SELECTED_GYM_ID = "selected_gym_id";
    private static final String KEY_CURRENT_CHAIN_ID = "current_chain_id";
    private static final String KEY_MY_SCHEDULE_SETTINGS = "my_schedule_settings";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static int getSupportActionBarHeight(Context context) {
        return preferences(context).getInt(KEY_SUPPORT_ACTION_BAR_HEIGHT, 0);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after this call sees the new value.
     */
    public static void setSupportActionBarHeight(Context context, int height) {
        preferences(context).edit().putInt(KEY_SUPPORT_ACTION_BAR_HEIGHT, height).apply();
    }

    public static String getSelectedGymIDFromPreference(Context context) {
        // Null means no gym has been chosen yet, and GymDataLoader relies on that to take the gym
        // and chain from its data file.
        return preferences(context).getString(KEY_SELECTED_GYM_ID, null);
    }

    public static void setSelectedGymID(Context context, String gymId) {
        preferences(context).edit().putString(KEY_SELECTED_GYM_ID, gymId).apply();
    }

    public static String getCurrentChainIDFromPreference(Context context) {
        return preferences(context).getString(KEY_CURRENT_CHAIN_ID, null);
    }

    public static void setCurrentChainID(Context context, String chainId) {
        preferences(context).edit().putString(KEY_CURRENT_CHAIN_ID, chainId).apply();
    }

    /**
     * Whether the member has saved My Schedule settings.
     */
    public static boolean doesMyScheduleSettingsExist(Context context) {
        return preferences(context).contains(KEY_MY_SCHEDULE_SETTINGS);
    }
}

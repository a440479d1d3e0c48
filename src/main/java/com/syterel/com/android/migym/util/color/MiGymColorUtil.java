package com.syterel.com.android.migym.util.color;

import com.syterel.com.android.migym.data.model.GymConfig;

/**
 * Colours of the gym's theme.
 */
public class MiGymColorUtil {

    /**
     * The tiles' background colour from the gym config.
     */
    public static int getBackgroundColor() {
        // Reads the current GymConfig on each call, so the colour follows a reload.
        return GymConfig.getInstance().getBackgroundColor();
    }
}

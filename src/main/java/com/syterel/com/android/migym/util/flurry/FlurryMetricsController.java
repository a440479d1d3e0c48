package com.syterel.com.android.migym.util.flurry;

import android.content.Context;

import com.flurry.android.FlurryAgent;

/**
 * Starts Flurry analytics.
 */
public class FlurryMetricsController {

    private static boolean started;

    /**
     * Starts Flurry with the gym's product key, once for the app.
     */
    public static synchronized void startSession(Context context, String productKey) {
        // The method is synchronized, so two first calls cannot both build the agent. Calls after
        // the first ignore their productKey.
        if (!started) {
            // Uses the application context so the session does not hold on to an activity.
            new FlurryAgent.Builder().build(context.getApplicationContext(), productKey);
            started = true;
        }
    }
}

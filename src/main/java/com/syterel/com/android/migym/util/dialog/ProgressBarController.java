package com.syterel.com.android.migym.util.dialog;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import com.syterel.com.android.migym.data.model.GymConfig;

/**
 * Styles the app's progress bars.
 */
public class ProgressBarController {

    /**
     * Makes the bar a spinner in the gym's icon tint colour.
     */
    public static ProgressBar generateCustomProgressBar(ProgressBar progressBar) {
        // The colour is read at call time. A bar styled before the gym data loads is tinted with
        // the default #FFFFFF.
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(GymConfig.getInstance().getIconTintColor()));
        return progressBar;
    }
}

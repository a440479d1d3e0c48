package com.syterel.com.android.migym;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.syterel.com.android.migym.view.activity.HomeActivity;
import com.syterel.com.android.migym.view.tiles.AbstractTile;

/**
 * Finds the home screen's views in a launched HomeActivity.
 */
public final class LaunchedApp {

    private LaunchedApp() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static GridLayout grid(HomeActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (GridLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    public static AbstractTile tile(HomeActivity activity, AbstractTile.TileType type) {
        GridLayout grid = grid(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((AbstractTile) grid.getChildAt(i)).getType() == type) {
                return (AbstractTile) grid.getChildAt(i);
            }
        }
        throw new AssertionError("The home screen has no " + type + " tile");
    }
}

/*
 * Static helpers for Robolectric tests of HomeActivity. They run the main looper, walk the view
 * tree to the tile grid and its tiles, find the open share sheet among the fragments, and read or
 * click the sheet's app entries.
 */
package com.syterel.com.android.migym;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.util.bottomsheet.BottomSheetFragment;
import com.syterel.com.android.migym.util.bottomsheet.BottomSheetGridAdapter;
import com.syterel.com.android.migym.view.activity.HomeActivity;
import com.syterel.com.android.migym.view.tiles.AbstractTile;
import com.syterel.com.migym.memberme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the home screen's views and its share sheet in a launched HomeActivity.
 */
public final class LaunchedApp {

    private LaunchedApp() {
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, so posted work such as showing a sheet or
        // starting an activity is done before a test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static GridLayout grid(HomeActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is HomeActivity's ScrollView, and that child's first
        // child is the grid laid out in onStart.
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

    public static BottomSheetFragment sheet(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only an added sheet counts, so a dismissed one gives null, which tests assert after
            // a pick.
            if (fragment instanceof BottomSheetFragment && fragment.isAdded()) {
                return (BottomSheetFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The labels of the open sheet's apps; clicks the one labelled pick, if any.
     */
    public static List<String> sheetApps(HomeActivity activity, String pick) {
        // An open sheet is required; with none, sheet returns null and this line throws.
        RecyclerView grid = sheet(activity).getView().findViewById(R.id.bottom_sheet_grid);
        BottomSheetGridAdapter adapter = (BottomSheetGridAdapter) grid.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own holder, created and bound directly, so every entry is
            // read even if the list hasn't laid it out.
            BottomSheetGridAdapter.ViewHolder holder = adapter.onCreateViewHolder(grid, 0);
            adapter.onBindViewHolder(holder, i);
            labels.add(holder.myTextView.getText().toString());
            // With pick null nothing matches, so all labels come back and nothing is clicked.
            if (holder.myTextView.getText().toString().equals(pick)) {
                holder.myTextView.performClick();
                idle();
                return labels;
            }
        }
        return labels;
    }
}

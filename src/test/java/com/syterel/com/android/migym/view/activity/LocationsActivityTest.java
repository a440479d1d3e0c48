/*
 * A single Robolectric scenario that moves between the home screen and the gym list. The Change
 * Location tile's intent starts a new LocationsActivity, whose list is then edited by
 * delete-and-undo and by a swipe, and tapping a row selects a gym and finishes the list. Both
 * activities are live at once through their controllers: home is paused and stopped while the list
 * is in use, then restarted and resumed to check what it shows. The steps must stay in this order,
 * because each one relies on the gym store and the selected gym left by the step before.
 */
package com.syterel.com.android.migym.view.activity;

import static com.syterel.com.android.migym.LaunchedApp.idle;
import static com.syterel.com.android.migym.LaunchedApp.sheetApps;
import static com.syterel.com.android.migym.LaunchedApp.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.realm.model.RealmGym;
import com.syterel.com.android.migym.view.tiles.AbstractTile.TileType;
import com.syterel.com.migym.memberme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocationsActivityTest {

    /**
     * Reads the address of the row bound at an adapter position. That row must be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String address(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.address)).getText().toString();
    }

    @Test
    public void locationsDeleteUndoAndSelect() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        tile(home.get(), TileType.CHANGE_LOCATION).performClick();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LocationsActivity.class.getName(), opened.getComponent().getClassName());
        home.pause().stop();

        // The list activity is built from the exact intent the tile sent, so any extras it carries
        // reach the new activity.
        LocationsActivity locations = Robolectric.buildActivity(LocationsActivity.class, opened).setup().get();
        idle();
        RecyclerView list = locations.findViewById(R.id.locations_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("7090 Johnson Drive", address(list, 1));
        assertEquals("Pleasanton, CA", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.city_state)).getText().toString());

        // The delete icon removes the row from the gyms themselves; Undo on the snackbar puts it back.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview_delete).performClick();
        idle();
        // Deleting removes the gym from the RealmGymManager store, not only from the adapter, and
        // Undo restores it at its old position.
        assertEquals(2, RealmGymManager.getInstance().getGyms().size());
        View snackbarText = locations.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(locations.getString(R.string.undo_snack_bar_text), ((TextView) snackbarText).getText().toString());
        locations.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Pleasanton", ((RealmGym) RealmGymManager.getInstance().getGyms().get(1)).getCity());

        // A swipe deletes the selected gym; back home, Check In still shares at that gym.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Targets the vertical centre of the first row, so every event of the drag stays on that
        // row.
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Fifteen moves, 20 px and 20 ms apart, drag from x=10 to x=300 before the release at 300.
        for (int x = 20; x <= 300; x += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 320, MotionEvent.ACTION_UP, 300, y, 0));
        // Advances the main looper's clock by 2 s so the work the swipe queued can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, list.getAdapter().getItemCount());
        home.restart().resume();
        idle();
        tile(home.get(), TileType.CHECK_IN).performClick();
        idle();
        // Picks the named app from the share sheet. The started intent's text parameter still
        // names the selected gym, even though its row was swiped out of the list.
        sheetApps(home.get(), "Twitter");
        assertEquals("ClubSport\nChecked in at ClubSport San Ramon #checkin #checkin",
                shadowOf(home.get()).getNextStartedActivity().getData().getQueryParameter("text"));
        home.pause().stop();

        // A tap selects the gym and goes back home, which then shows that gym.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(locations.isFinishing());
        assertEquals("102", Preferences.getSelectedGymIDFromPreference(locations));
        home.restart().resume();
        idle();
        // After the restart, the schedule tile's first class comes from the newly selected gym.
        assertEquals("Boot Camp|07:00", home.get().primaryStringForTile(TileType.SCHEDULE, 0));
    }
}

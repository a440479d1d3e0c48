/*
 * Robolectric tests of the home screen. Each test starts from a fully set-up HomeActivity and
 * checks one of these: the tile grid it shows, grids built directly by HomeTileLayoutFactory from
 * hand-made settings, caption text, the image gallery's timer, or tile clicks. Counts, strings and
 * colours come from the gym data the launched app loads; the tests read that data but never create
 * it. Timer-driven checks poll. They sleep in real time and drain the looper until the expected
 * state appears or a deadline passes, so a slow timer shows up as a wrong value at the final
 * assert rather than as a hang.
 */
package com.syterel.com.android.migym.view.activity;

import static com.syterel.com.android.migym.LaunchedApp.grid;
import static com.syterel.com.android.migym.LaunchedApp.idle;
import static com.syterel.com.android.migym.LaunchedApp.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.view.HomeTileLayoutFactory;
import com.syterel.com.android.migym.view.tiles.AbstractTile;
import com.syterel.com.android.migym.view.tiles.AbstractTile.TileType;
import com.syterel.com.migym.memberme.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;

    /**
     * setup() drives the activity through create, start and resume, and LaunchedApp.idle() then
     * runs before any test looks at its views.
     */
    @Before
    public void launch() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    /**
     * Builds the three settings the layout factory needs for one tile, all as strings: the tile
     * type as its enum's integer code, and its width and height in grid cells.
     */
    private static Map<String, String> tileSettings(TileType type, int width, int height) {
        Map<String, String> settings = new HashMap<>();
        settings.put("tile_type", String.valueOf(type.getInt()));
        settings.put("tile_width", String.valueOf(width));
        settings.put("tile_height", String.valueOf(height));
        return settings;
    }

    /**
     * Lays the grid out at an exact 320 px width with unconstrained height, so pixel sizes can be
     * asserted exactly. Both measure and layout must run, or getWidth, getTop and getBottom stay
     * at zero.
     */
    private GridLayout layout(List<Map<String, String>> tiles) throws Exception {
        GridLayout grid = new HomeTileLayoutFactory(activity).layoutForHomeTiles(activity, tiles);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        return grid;
    }

    @Test
    public void launcherShowsTheGymsTiles() {
        // The launched grid has three columns and eleven tiles, and its first tile, the image
        // gallery, spans the whole grid width.
        GridLayout grid = grid(activity);
        assertEquals(3, grid.getColumnCount());
        assertEquals(11, grid.getChildCount());
        assertEquals(TileType.HOME_SCREEN_IMAGE, ((AbstractTile) grid.getChildAt(0)).getType());
        assertEquals(grid.getWidth(), grid.getChildAt(0).getWidth());
        // The launched grid gets an exact light grey. The next test shows a grid falling back to
        // white when its colour cannot be parsed.
        assertEquals(Color.rgb(236, 239, 241), ((ColorDrawable) grid.getBackground()).getColor());
    }

    @Test
    public void gridPlacesWidthsRowsAndStackedTiles() throws Exception {
        List<Map<String, String>> tiles = new ArrayList<>();
        tiles.add(tileSettings(TileType.CHECK_IN, 2, 2));
        tiles.add(tileSettings(TileType.MEMBER_CARD, 1, 1));
        tiles.add(tileSettings(TileType.FREE_TRIAL, 1, 1));
        tiles.add(tileSettings(TileType.CHANGE_LOCATION, 3, 1));
        // An rgb value with only two components does not parse, so the grid background falls back
        // to white.
        tiles.get(0).put("main_homescreen_background_color", "rgb(10, 20)");
        GridLayout grid = layout(tiles);
        assertEquals(Color.WHITE, ((ColorDrawable) grid.getBackground()).getColor());
        // Expected placement: the 2x2 tile fills columns 0-1 of rows 0-1, the two 1x1 tiles stack
        // in column 2, and the 3-wide tile takes row 2, which makes three rows.
        assertEquals(3, grid.getRowCount());
        View big = grid.getChildAt(0), first = grid.getChildAt(1), stacked = grid.getChildAt(2), wide = grid.getChildAt(3);
        // Widths are fractions of 320 truncated to int. Two columns are 320*0.6666 = 213.3, giving
        // 213, and one column is 320*0.3334 = 106.7, giving 106.
        assertEquals((int) (320 * 0.6666f), big.getWidth());
        assertEquals((int) (320 * 0.3334f), first.getWidth());
        assertEquals(2 * first.getHeight(), big.getHeight());
        assertEquals(first.getLeft(), stacked.getLeft());
        assertEquals(first.getBottom(), stacked.getTop());
        assertEquals(big.getBottom(), wide.getTop());
        assertEquals(320, wide.getWidth());

        // Here the 1x2 tile takes column 0 and the 1x1 tile column 1. The 2x1 tile no longer fits
        // in row 0, so it drops under the 1x1 tile into columns 1-2 of row 1, and its bottom lines
        // up with the tall tile's.
        tiles.clear();
        tiles.add(tileSettings(TileType.CHECK_IN, 1, 2));
        tiles.add(tileSettings(TileType.MEMBER_CARD, 1, 1));
        tiles.add(tileSettings(TileType.FREE_TRIAL, 2, 1));
        grid = layout(tiles);
        View tall = grid.getChildAt(0), stackedWide = grid.getChildAt(2);
        assertEquals(grid.getChildAt(1).getBottom(), stackedWide.getTop());
        assertEquals(tall.getBottom(), stackedWide.getBottom());
    }

    @Test
    public void gridDropsSwitchedOffAndImagelessTiles() throws Exception {
        List<Map<String, String>> tiles = new ArrayList<>();
        // Four 1x1 tiles whose presence can depend on gym settings; under the configuration in
        // place at launch, all four are laid out.
        for (TileType type : new TileType[]{TileType.SCHEDULE, TileType.MY_SCHEDULE, TileType.FAVORITE, TileType.HOME_SCREEN_IMAGE}) {
            tiles.add(tileSettings(type, 1, 1));
        }
        assertEquals(4, layout(tiles).getChildCount());

        // Selecting gym 102 and calling GymConfig.setInstance replace process-wide state that the
        // factory consults. With schedules off, 2 of the 4 tiles remain; with schedules on but
        // my-schedule off, only 1 does.
        Preferences.setSelectedGymID(activity, "102");
        GymConfig.setInstance(new GymConfig(new JSONObject("{\"schedules_enabled\": false, \"my_schedule_enabled\": true}")));
        assertEquals(2, layout(tiles).getChildCount());
        GymConfig.setInstance(new GymConfig(new JSONObject("{\"schedules_enabled\": true, \"my_schedule_enabled\": false}")));
        assertEquals(1, layout(tiles).getChildCount());
    }

    @Test
    public void dynamicCaptionsComeFromPromotionsAndClasses() throws Exception {
        // Schedule strings join the class name and start time with a pipe, and a tile type with no
        // dynamic caption, such as Check In, yields null.
        assertEquals("20% off personal training packs", activity.primaryStringForTile(TileType.PROMO, 3));
        assertEquals("Power Yoga|18:00", activity.primaryStringForTile(TileType.SCHEDULE, 1));
        assertNull(activity.primaryStringForTile(TileType.CHECK_IN, 0));

        AbstractTile promo = tile(activity, TileType.PROMO);
        AbstractTile schedule = tile(activity, TileType.SCHEDULE);
        // The schedule tile's captions change on a timer. The loop sleeps 50 ms and drains the
        // looper each round, for up to 5 s of real time, until the footer reads the expected
        // start.
        long until = SystemClock.uptimeMillis() + 5000;
        String footer = "";
        while (!footer.equals("Starts 06:30") && SystemClock.uptimeMillis() < until) {
            Thread.sleep(50);
            idle();
            footer = ((TextView) schedule.findViewById(R.id.content_tile_bottom_caption)).getText().toString();
        }
        assertEquals("Starts 06:30", footer);
        assertEquals("Spin Express", ((TextView) schedule.findViewById(R.id.content_tile_middle_caption)).getText().toString());
        assertEquals("Bring a friend free all December", ((TextView) promo.findViewById(R.id.content_tile_middle_caption)).getText().toString());
    }

    @Test
    public void galleryAdvancesOnItsTimer() throws Exception {
        // The gallery adapter reports 3000 pages. The test only needs the current page to move
        // forward within 3 s of polling.
        ViewPager pager = tile(activity, TileType.HOME_SCREEN_IMAGE).findViewById(R.id.pager);
        assertEquals(3000, pager.getAdapter().getCount());
        int shown = pager.getCurrentItem();
        long until = SystemClock.uptimeMillis() + 3000;
        while (pager.getCurrentItem() == shown && SystemClock.uptimeMillis() < until) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(pager.getCurrentItem() > shown);
    }

    /**
     * Feeds a synthetic event straight to the tile's onTouchEvent, skipping view dispatch. The
     * event comes from the obtain pool, so it is recycled once handled.
     */
    private static void touch(AbstractTile tile, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        tile.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void onlyAReleaseInsideTheTileClicksIt() {
        AbstractTile website = tile(activity, TileType.WEB_LINK);
        // Down inside the tile, then up 5 px past its right edge: no activity is started.
        touch(website, MotionEvent.ACTION_DOWN, 5, 5);
        touch(website, MotionEvent.ACTION_UP, website.getWidth() + 5, 5);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Down and up at the same point inside the tile open the tile's web link.
        touch(website, MotionEvent.ACTION_DOWN, 5, 5);
        touch(website, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(Uri.parse("https://www.clubsport-sanramon.example"), shadowOf(activity).getNextStartedActivity().getData());

        // A click on an inner caption view also starts a view intent, so clicks on child views
        // reach the tile's action.
        website.findViewById(R.id.content_tile_top_caption).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void appLinkTileOpensTheStorePageWhenTheAppIsMissing() {
        // The linked app is not installed under Robolectric, so the click opens its store listing
        // instead.
        tile(activity, TileType.APP_LINK).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.clubsport.courts"),
                shadowOf(activity).getNextStartedActivity().getData());
    }
}

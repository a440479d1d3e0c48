package com.syterel.com.android.migym.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.syterel.com.android.migym.view.tiles.AbstractTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsTheTileGrid() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ScrollView content = (ScrollView) ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        GridLayout grid = (GridLayout) content.getChildAt(0);
        assertEquals(3, grid.getColumnCount());
        assertEquals(11, grid.getChildCount());
        assertEquals(AbstractTile.TileType.HOME_SCREEN_IMAGE, ((AbstractTile) grid.getChildAt(0)).getType());
        assertTrue(grid.getChildAt(0).getWidth() > 0);
        controller.pause().stop().destroy();
    }
}

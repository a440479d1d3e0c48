/*
 * Builds single tiles straight from settings maps and checks how their string settings become view
 * properties. These include rgb() and rgba() colours, px sizes, font weight, text alignment, and
 * the icon's position as percentages. Each test constructs a StaticTile or ContentTile against a
 * launched HomeActivity. It reads colours, padding, gravity or ConstraintLayout params right after
 * construction, with no measure or layout pass.
 */
package com.syterel.com.android.migym.view.tiles;

import static com.syterel.com.android.migym.LaunchedApp.idle;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.android.migym.view.activity.HomeActivity;
import com.syterel.com.migym.memberme.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TileSettingsTest {

    private HomeActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    /**
     * Every tile here is one row high with its title switched on and set to Title. Extra settings
     * come as alternating keys and values, so an odd-length list throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> settings(AbstractTile.TileType type, String width, String... keysAndValues) {
        Map<String, String> settings = new HashMap<>();
        settings.put("tile_type", String.valueOf(type.getInt()));
        settings.put("tile_width", width);
        settings.put("tile_height", "1");
        settings.put("title_enabled", "true");
        settings.put("title_text", "Title");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            settings.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return settings;
    }

    /**
     * Returns the top caption of a one-wide Check In static tile built with the given extra
     * settings.
     */
    private TextView title(String... keysAndValues) {
        return new StaticTile(activity, settings(AbstractTile.TileType.CHECK_IN, "1", keysAndValues)).findViewById(R.id.static_tile_top_caption);
    }

    @Test
    public void coloursApplyOnlyWhenTheyParse() {
        // A colour applies only with three integer components; a missing or non-numeric component
        // leaves the default white text.
        assertEquals(Color.rgb(10, 20, 30), title("title_font_color", "rgb(10, 20, 30)").getCurrentTextColor());
        assertEquals(Color.WHITE, title("title_font_color", "rgb(10, 20)").getCurrentTextColor());
        assertEquals(Color.WHITE, title("title_font_color", "rgb(ten, 20, 30)").getCurrentTextColor());
        // The rgba alpha is a fraction of 255, so 0.5 becomes 128.
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) title("title_background_color", "rgba(0, 0, 0, 0.5)").getBackground()).getColor());

        StaticTile tile = new StaticTile(activity, settings(AbstractTile.TileType.CHECK_IN, "1",
                "background_color", "rgb(1, 2, x)", "border_color", "rgb(9, 9, 9)", "border_width", "4"));
        // The unparseable background leaves the shape's default fill, and the border width of 4
        // also becomes the main layout's left padding.
        GradientDrawable shape = (GradientDrawable) tile.findViewById(R.id.static_tile_main_layout).getBackground();
        assertEquals(Color.parseColor("#1E3A5F"), shape.getColor().getDefaultColor());
        assertEquals(4, tile.findViewById(R.id.static_tile_main_layout).getPaddingLeft());
    }

    @Test
    public void sizesPaddingAndWeightConvertFromTheirUnits() {
        // A px padding is scaled by density (8px becomes round(8*density)), a px font size by
        // scaledDensity, and weight 700 maps to the default bold typeface.
        TextView title = title("title_padding", "8px", "title_font_size", "20px", "title_font_weight", "700");
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(8 * density), title.getPaddingTop());
        assertEquals(20 * activity.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
        assertEquals(Typeface.DEFAULT_BOLD, title.getTypeface());
    }

    @Test
    public void alignmentAndIconPositionFollowTheSettings() {
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, title("title_text_align", "right").getGravity());
        // Right gives right gravity, while an unsupported value such as justify falls back to
        // left; both keep vertical centring.
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, title("title_text_align", "justify").getGravity());

        // On a 3-wide tile, right-aligned middle text is pinned to the parent's end and takes 75%
        // of the width. Icon settings divide by 100: height 40 gives 0.4 of the tile, top 10 gives
        // a vertical bias of 0.1, and left 90 gives a horizontal bias of 0.9.
        ContentTile wide = new ContentTile(activity, settings(AbstractTile.TileType.PROMO, "3",
                "middle_enabled", "true", "middle_text", "Middle", "middle_text_align", "right",
                "tile_icon_height_in_tile", "40", "tile_icon_top", "10", "tile_icon_left", "90"));
        ConstraintLayout.LayoutParams middle = (ConstraintLayout.LayoutParams) wide.findViewById(R.id.content_tile_middle_caption).getLayoutParams();
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, middle.endToEnd);
        assertEquals(0.75f, middle.matchConstraintPercentWidth, 0.001);
        ConstraintLayout.LayoutParams icon = (ConstraintLayout.LayoutParams) wide.findViewById(R.id.content_tile_icon).getLayoutParams();
        assertEquals(0.4f, icon.matchConstraintPercentHeight, 0.001);
        assertEquals(0.1f, icon.verticalBias, 0.001);
        assertEquals(0.9f, icon.horizontalBias, 0.001);

        // A lone tile_icon_top, without the icon's height and left settings, leaves the vertical
        // bias at its centred 0.5.
        ContentTile withoutPosition = new ContentTile(activity, settings(AbstractTile.TileType.PROMO, "1", "tile_icon_top", "10"));
        icon = (ConstraintLayout.LayoutParams) withoutPosition.findViewById(R.id.content_tile_icon).getLayoutParams();
        assertEquals(0.5f, icon.verticalBias, 0.001);
    }
}

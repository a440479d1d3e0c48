package com.syterel.com.android.migym.util.hometiles;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;

import com.syterel.com.android.migym.view.tiles.AbstractTile;
import com.syterel.com.migym.memberme.R;

/**
 * Unit conversions and defaults of the home tiles' settings.
 */
public class HomeTileUtil {

    /**
     * A size setting in dp ("12" or "12px") in pixels; a value that is not a number throws
     * NumberFormatException.
     */
    public static int getConvertedPixels(String value, Context context) {
        // The "px" suffix is stripped, but the number is still read as dp. For example, "12px" on
        // a density-2.0 screen gives 24 pixels. A null value throws NullPointerException.
        float dp = Float.parseFloat(value.replace("px", "").trim());
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * A font size setting in sp, in pixels.
     */
    public static float getConvertedTextSize(String value, Context context) {
        // Scales by density and the user's font size, unrounded. For example, "12" at density 2.0
        // and font scale 1.0 gives 24.0.
        float sp = Float.parseFloat(value.replace("px", "").trim());
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The typeface of a CSS font weight: "bold", "bolder" or 600 and up give bold, "normal",
     * "lighter" or a smaller number the normal face; anything else null.
     */
    public static Typeface getFontTypeFace(String fontWeight, Context context) {
        // A null fontWeight throws NullPointerException.
        String weight = fontWeight.trim().toLowerCase();
        if (weight.equals("bold") || weight.equals("bolder")) {
            return Typeface.DEFAULT_BOLD;
        }
        if (weight.equals("normal") || weight.equals("lighter")) {
            return Typeface.DEFAULT;
        }
        try {
            // For example, "600" and "700" give bold, while "500" and "0" give normal.
            return Integer.parseInt(weight) >= 600 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Shows the app's own icon of the tile type.
     */
    public static void setupDefaultTileIcons(AbstractTile.TileType tileType, ImageView tileIconView) {
        int icon;
        // A null tileType throws NullPointerException. Types not listed get the default icon.
        switch (tileType) {
            case CHECK_IN:
            case MEMBER_CARD:
                icon = R.drawable.icon_tile_check_in;
                break;
            case SCHEDULE:
            case MY_SCHEDULE:
            case FAVORITE:
                icon = R.drawable.icon_tile_schedule;
                break;
            case PROMO:
            case FREE_TRIAL:
            case DAY_PASS:
                icon = R.drawable.icon_tile_promo;
                break;
            case CHANGE_LOCATION:
                icon = R.drawable.icon_tile_location;
                break;
            default:
                icon = R.drawable.icon_tile_default;
                break;
        }
        tileIconView.setImageResource(icon);
    }
}

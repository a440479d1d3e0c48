/*
 * Builds a three-column GridLayout of tiles from a list of string maps, each giving a tile type, a
 * width in columns and a height in square units. The constructor measures the usable screen once.
 * layoutForHomeTiles then sets the column pixel widths, applies the override flags to a copy of
 * the list and hands it to layoutFromTileList. That method walks the tiles in order, creates each
 * view through tileForEnum, and either puts it in the next free column or stacks it under the
 * previous side-by-side tile in the same grid cell. Stacking relies on previousTileHeight and
 * previousTilePadding, which each placement updates so that the next stacked tile's top margin
 * clears the tiles above it. On the home screen the walk also writes the global
 * GymConstants.isTilePadding and GymConstants.tilePadding and sets inner padding on each tile.
 */
package com.syterel.com.android.migym.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.widget.GridLayout;

import com.syterel.com.android.migym.config.GymConstants;
import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.util.file.FileUtil;
import com.syterel.com.android.migym.view.tiles.AbstractTile;
import com.syterel.com.android.migym.view.tiles.BlankTile;
import com.syterel.com.android.migym.view.tiles.ContentTile;
import com.syterel.com.android.migym.view.tiles.HomeScreenImageTile;
import com.syterel.com.android.migym.view.tiles.StaticTile;
import com.syterel.com.android.migym.view.tiles.TransparentTile;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeTileLayoutFactory {

    /**
     * Fallback action bar height in dp, used when the stored height is below 1; it is multiplied
     * by the display density, so 48 at density 2.0 gives 96 px.
     */
    private static final int DEFAULT_ACTION_BAR_HEIGHT = 48;
    /**
     * Fraction of the usable height stored as tileHeight in layoutFromTileList when the list needs
     * fewer than six rows.
     */
    private static float ROW_HEIGHT_MODIFIER_EQUAL_LESS_THAN_5 = 0.185f;
    /**
     * Fraction of the usable height stored as tileHeight each time setTileDimensionsForWindow
     * runs.
     */
    private static float ROW_HEIGHT_MODIFIER_GREATER_THAN_5 = 0.185f;
    /**
     * Pixel widths for tiles 1, 2 and 3 columns wide; they stay 0 until setTileDimensionsForWindow
     * runs, so it must precede layoutFromTileList.
     */
    private int mediumTileWidth;
    private int smallTileWidth;
    /**
     * Usable area in pixels: the full display width, and the display height minus the action bar,
     * fixed at construction.
     */
    private Point size;
    private int largeTileWidth;
    private int tileHeight;
    /**
     * Margin in pixels on every side of each tile; set from TILE_PADDING in the constructor, then
     * zeroed once a home-screen tile is placed, and it stays zero for later layouts built by this
     * instance.
     */
    private int tilePadding;
    /**
     * Pixels trimmed from tile widths outside the home screen: 6 dp scaled by density.
     */
    private int extraSideTrim;
    /**
     * Running offsets for stacking: the summed height and margin of the tiles already in the
     * current cell, so a stacked tile's top margin starts below them.
     */
    private int previousTileHeight = 0;
    private int previousTilePadding = 0;
    private boolean replacePromoWithNotification;
    private boolean replaceTravelPassWithReciprocalPass;

    /*
     * Default tile padding, scaled by the display density.
     */
    private static int TILE_PADDING = 2;

    /*
     * Extra side trim, scaled by the display density.
     * Width is calculated keeping this trim in mind.
     */
    private static int TILE_EXTRA_TRIM = 6;

    // Tile identifiers
    private static String ID_HOMESCREENIMAGE = "gallery";
    private static String ID_CONTACTUS = "contactus";
    private static String ID_MYSCHEDULE = "myschedule";
    private static String ID_SCHEDULE = "schedule";
    private static String ID_DAYPASS = "daypass";
    private static String ID_FREETRIAL = "freetrial";
    private static String ID_RECIPROCALPASS = "reciprocalpass";
    private static String ID_CHECKIN = "checkin";
    private static String ID_ARTICLES = "articles";
    private static String ID_NEWSANDINFOTILE = "newsandinfo";
    private static String ID_NOTIFICATION = "notification";
    private static String ID_CHANGELOCATION = "changelocation";
    private static String ID_BOOKIT = "bookit";
    private static String ID_FEEDBACK = "feedback";
    private static String ID_PROMO = "promo";
    private static String ID_FAVORITE = "favorite";
    private static String ID_MEMBERCARD = "membercard";
    private static String ID_LOGO = "logo";
    private static String ID_WEBLINK = "weblink";
    private static String ID_YOUTUBE = "youtube";
    private static String ID_APP_LINK = "applink";
    private static String ID_TWITTER = "twitter";
    private static String ID_FACEBOOK = "facebook";
    private static String ID_INSTAGRAM = "instagram";
    private static String ID_IHRSA = "ihrsa";
    private static String ID_SELF_ACCOUNT = "self_account";
    private static String ID_IMAGETILE = "image";
    private static String ID_BLANKTILE = "blank";
    private static String ID_TRANSPARENTTILE = "transparent";

    /**
     * @param context activity context
     */
    public HomeTileLayoutFactory(Context context) {
        // Measurements are taken only here, so a later change in display size or action bar height
        // is not seen by this instance.
        calculateMeasurementsForLayouts(context);
        // With both flags false, replaceTilesForOverrideFlags returns a plain copy of the list.
        replacePromoWithNotification = false;
        replaceTravelPassWithReciprocalPass = false;
    }

    private void calculateMeasurementsForLayouts(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // A stored height below 1 counts as unknown and falls back to 48 dp.
        int actionBarHeight = Preferences.getSupportActionBarHeight(context);

        if (actionBarHeight < 1) {
            actionBarHeight = (int) (DEFAULT_ACTION_BAR_HEIGHT * displayMetrics.density);
        }

        size = new Point();
        size.x = displayMetrics.widthPixels;
        // Height left for tiles: a 2400 px display with a 132 px bar (48 dp at density 2.75)
        // leaves 2268 px.
        size.y = displayMetrics.heightPixels - actionBarHeight;

        // dp values are converted once to pixels and truncated: at density 2.75, 2 dp becomes 5 px
        // and 6 dp becomes 16 px.
        tilePadding = (int) (TILE_PADDING * displayMetrics.density);
        extraSideTrim = (int) (TILE_EXTRA_TRIM * displayMetrics.density);
    }

    /**
     * Counts the rows a list needs when its tiles are packed left to right in rows of maxCount
     * columns, using widths only and ignoring heights and stacking. For widths 2, 2, 3 and
     * maxCount 3: the first 2 fits and the cursor is 2; the next 2 overflows, row 1 closes and the
     * cursor becomes 2; the 3 overflows, row 2 closes and the cursor becomes 3; the leftover
     * cursor adds row 3.
     */
    private int getRowCountForTileList(List<Map<String, String>> list, int maxCount) {
        int startingIndex = 0;
        int numberOfRows = 0;

        for (Map<String, String> h : list) {

            int width;

            // A tile_width that is not a plain integer falls back to its first character, so "2.0"
            // counts as 2; a missing key makes the fallback throw.
            try {
                width = Integer.parseInt(h.get("tile_width"));
            } catch (Exception e) {
                width = Integer.parseInt(h.get("tile_width").charAt(0) + "");
            }

            int tempStartingSpan = startingIndex + width;

            if (tempStartingSpan > maxCount) {
                numberOfRows++;
                // The overflowing tile opens the next row, so the cursor restarts at its own
                // width, not at 0.
                startingIndex = width;
            } else if (tempStartingSpan == maxCount) { // tempStartingSpan is equal to the no of element allowed in a row
                numberOfRows++;
                startingIndex = 0;
            } else if (tempStartingSpan < maxCount) { // tempStartingSpan is less than the no of element allowed in a row
                startingIndex = tempStartingSpan;
            }
        }

        // to take care of a partially filled last row at the end of the for loop
        if (startingIndex > 0) {
            numberOfRows++;
        }

        return numberOfRows;
    }

    /**
     * Maps a width in columns to pixels using the current tile widths; any value other than 1, 2
     * or 3 yields 0.
     */
    private int getTileWidth(int width) {
        int tileWidth;

        switch (width) {
            case 1:
                tileWidth = smallTileWidth;
                break;
            case 2:
                tileWidth = mediumTileWidth;
                break;
            case 3:
                tileWidth = largeTileWidth;
                break;
            default:
                tileWidth = 0;
                break;
        }

        return tileWidth;
    }

    /**
     * Returns the height units times tileWidth, so tiles are built from square cells: with a 360
     * px base, height 2 gives 720 px; heights other than 1 to 3 yield 0.
     */
    private int getTileHeight(int height, int width, int tileWidth) {
        int tileHeight = 0;

        switch (height) {
            case 1:
                tileHeight = tileWidth;
                break;
            case 2:
                tileHeight = tileWidth * 2;
                break;
            case 3:
                tileHeight = tileWidth * 3;
                break;
        }

        return tileHeight;
    }

    /**
     * Places each non-null tile in a three-column GridLayout by keeping a column cursor in the
     * current row; every tile gets one grid row, and tiles sharing a cell are stacked with top
     * margins, not extra grid rows. A missing or non-numeric tile_height or tile_type makes
     * Integer.parseInt throw.
     */
    private GridLayout layoutFromTileList(Context context, List<Map<String, String>> tiles, boolean isHomeScreen)
            throws ParseException {
        // calculate how many rows will be required

        int numRows = getRowCountForTileList(tiles, 3);

        if (numRows < 6) {
            tileHeight = (int) (size.y * ROW_HEIGHT_MODIFIER_EQUAL_LESS_THAN_5);
        }
        
        GridLayout tileLayout = new GridLayout(context);
        int color;

        if (tiles != null && tiles.size() > 0) {
            Map<String, String> map = tiles.get(0);

            // The background comes only from the first tile's map: "rgb(12, 34, 56)" keeps the
            // text between the first '(' and the last character, splits it on commas and gives
            // Color.rgb(12, 34, 56); fewer than three parts, or any parse error, leaves white.
            if (map.containsKey("main_homescreen_background_color")) {

                try {
                    String str = map.get("main_homescreen_background_color");
                    int startIndex = str.indexOf('(') + 1;
                    str = str.substring(startIndex, str.length() - 1);
                    String[] tempArray = str.split(",");

                    if (tempArray.length >= 3) {
                        int r = Integer.parseInt(tempArray[0].trim());
                        int g = Integer.parseInt(tempArray[1].trim());
                        int b = Integer.parseInt(tempArray[2].trim());
                        color = Color.rgb(r, g, b);
                    } else {
                        color = Color.WHITE;
                    }

                } catch (NumberFormatException e) {
                    color = Color.WHITE;
                    e.printStackTrace();
                } catch (Exception e) {
                    color = Color.WHITE;
                    e.printStackTrace();
                }

            } else {
                color = Color.WHITE;
            }

        } else {
            color = Color.WHITE;
        }

        tileLayout.setBackgroundColor(color);
        // Three columns, matching the row count from getRowCountForTileList(tiles, 3) and the
        // three-column overflow checks below.
        tileLayout.setColumnCount(3);
        tileLayout.setRowCount(numRows);

        // Placement state: currentSpan is the next free column and currentRow the grid row;
        // prevRow and prevSpan hold the cell of the last tile placed side by side, where stacked
        // tiles go; prevSpanWithHeight is the height units already used in that cell;
        // rowHeightSpan is the tallest height in the row.
        int currentSpan = 0;
        int currentRow = 0;
        int prevRow = 0;
        int prevSpan = 0;
        int prevSpanWithHeight = 0;
        int rowHeightSpan = 0;

        for (Map<String, String> h : tiles) {
            // how much is needed in height
            int heightSpan = Integer.parseInt(h.get("tile_height"));

            // tile width
            int widthSpan;
            try {
                widthSpan = Integer.parseInt(h.get("tile_width"));
            } catch (Exception e) {
                widthSpan = Integer.parseInt(h.get("tile_width").charAt(0) + "");
            }

            AbstractTile.TileType tileType = AbstractTile.TileType.valueOf(Integer.parseInt(h.get("tile_type")));

            AbstractTile tile = tileForEnum(context, tileType, widthSpan, h, isHomeScreen);

            // A null tile is skipped without moving the cursor, so disabled tiles leave no gap.
            if (tile != null) {
                if (isHomeScreen)
                    tilePadding = 0;

                // check if the tile exceeds the number of columns
                int startingSpan = currentSpan + widthSpan;
                // height of the current column if the tile is stacked below the previous one
                int stackedHeightSpan = prevSpanWithHeight + heightSpan;
                // Number of columns by which the tile would spill past the third column.
                int reducedStartingSpan = startingSpan - 3;

                boolean tileFitsInColumnWise;

                // Chooses between placing the tile side by side and stacking it under the last
                // side-by-side tile. Traced with 1-wide tiles A (height 2) and B, C, D, E, F
                // (height 1): A goes to column 0 and the row becomes 2 high; B goes to column 1
                // because 2 + 1 exceeds 2; C stacks under B because 1 + 1 = 2 fits.
                if (startingSpan > 3) {
                    // the tile can only be stacked if it fits in the row height and overflows by at most one column
                    if (stackedHeightSpan <= rowHeightSpan && reducedStartingSpan <= 1) {
                        // D goes to column 2; E then spills by one column with 1 + 1 ≤ 2, so it
                        // stacks under D.
                        tileFitsInColumnWise = true;
                    } else {
                        // F would make 3 units in that cell, so it wraps to column 0 of row 1, and
                        // the new row's height starts at F's own height.
                        tileFitsInColumnWise = false;
                        currentSpan = 0;
                        currentRow++;
                        rowHeightSpan = heightSpan;
                    }
                } else if (stackedHeightSpan > rowHeightSpan) {
                    tileFitsInColumnWise = false;
                } else {
                    tileFitsInColumnWise = true;
                }

                // Raises the row height for a taller tile in the same row; right after a wrap
                // prevRow still holds the old row, and the wrap branch has already set the height.
                if (prevRow == currentRow && heightSpan > rowHeightSpan) {
                    rowHeightSpan = heightSpan;
                }

                if (isHomeScreen) {

                    if (h.containsKey("tiles_margin")) {
                        // These GymConstants values are global and rewritten for each tile, so
                        // after the loop they hold the last placed tile's settings.
                        GymConstants.isTilePadding = true;

                        try {
                            int margin = Integer.parseInt(h.get("tiles_margin"));

                            // A margin of 0 stores -4 in GymConstants.tilePadding but gives the
                            // tile no padding.
                            if (margin == 0) {
                                GymConstants.tilePadding = -4;
                                setTilePadding(0, tile, currentRow, numRows, currentSpan, 0);
                            } else {
                                // set margin
                                final float scale = context.getResources().getDisplayMetrics().density;
                                // Converts the dp margin to pixels, rounded to nearest: 5 dp at
                                // density 2.75 is 13.75 + 0.5, giving 14.
                                GymConstants.tilePadding = (int) (margin * scale + 0.5f);
                                setTilePadding(GymConstants.tilePadding, tile, currentRow, numRows, currentSpan, 0);

                            }

                        } catch (NumberFormatException e) {
                            // A non-numeric margin leaves the padding unchanged while
                            // isTilePadding stays true.
                            e.printStackTrace();
                        }

                    } else {
                        // Without tiles_margin the shared values are reset, so a margin from an
                        // earlier tile or layout does not carry over.
                        GymConstants.isTilePadding = false;
                        GymConstants.tilePadding = 0;
                        tilePadding = 0;

                    }

                } else
                    GymConstants.isTilePadding = false;

                if (tileFitsInColumnWise) {
                    // lay the tile below the previous tile in the same column
                    GridLayout.LayoutParams lp =
                            layoutParamsForCurrentTileToFitInSameColumn(prevRow, prevSpan, heightSpan, widthSpan,
                                    tileType, context);

                    tileLayout.addView(tile, lp);
                    // The cursor moves to just after the stacking cell, not past the old cursor;
                    // for E this is 2 + 1 = 3.
                    currentSpan = prevSpan + widthSpan;
                    prevSpanWithHeight = prevSpanWithHeight + heightSpan;
                } else {

                    // Records this cell as the stacking target for the tiles that follow, before
                    // placing it.
                    prevRow = currentRow;
                    prevSpan = currentSpan;
                    GridLayout.LayoutParams lp =
                            layoutParamsForCurrentTile(currentRow, currentSpan, heightSpan, widthSpan, tileType,
                                    context);

                    tileLayout.addView(tile, lp);
                    currentSpan += widthSpan;
                    // A new cell starts with this tile's height already used.
                    prevSpanWithHeight = heightSpan;
                }
            }
        }

        return tileLayout;
    }

    /**
     * rowSpan and columnSpan are used as the start row and start column; the tile spans tileWidth
     * columns and one grid row whatever its height, and its pixel height is set directly. Its
     * height and margin are stored so that a following stacked tile starts below it.
     */
    private GridLayout.LayoutParams layoutParamsForCurrentTile(int rowSpan, int columnSpan,
                                                               int tileHeight, int tileWidth,
                                                               AbstractTile.TileType type,
                                                               Context context) {
        GridLayout.Spec columnSpec = GridLayout.spec(columnSpan, tileWidth);
        GridLayout.Spec rowSpec = GridLayout.spec(rowSpan, 1);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, columnSpec);
        lp.width = getTileWidth(tileWidth);
        lp.height = getTileHeight(tileHeight, tileWidth, smallTileWidth);
        lp.setMargins(tilePadding, tilePadding, tilePadding, tilePadding);
        previousTileHeight = lp.height;
        previousTilePadding = tilePadding;
        return lp;
    }

    /**
     * Places a tile in the same start cell as the last side-by-side tile and pushes it down with a
     * top margin equal to the heights and margins of the tiles already there; with 360 px cells
     * and zero padding, C gets a 360 px top margin. The totals then grow, so a further stacked
     * tile clears both.
     */
    private GridLayout.LayoutParams layoutParamsForCurrentTileToFitInSameColumn(int rowSpan, int columnSpan,
                                                                                int tileHeight, int tileWidth,
                                                                                AbstractTile.TileType type,
                                                                                Context context) {
        GridLayout.Spec columnSpec = GridLayout.spec(columnSpan, tileWidth);
        GridLayout.Spec rowSpec = GridLayout.spec(rowSpan, 1);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, columnSpec);
        lp.width = getTileWidth(tileWidth);
        lp.height = getTileHeight(tileHeight, tileWidth, smallTileWidth);
        lp.setMargins(tilePadding,
                tilePadding + previousTilePadding + previousTileHeight,
                tilePadding, tilePadding);
        previousTileHeight += lp.height;
        previousTilePadding += tilePadding;
        return lp;
    }

    /**
     * Works on a new list, so the caller's list is left as it was; each replaced entry is a new
     * map holding only tile_type, tile_height and tile_width, so any other keys of the original
     * are dropped.
     */
    private List<Map<String, String>> replaceTilesForOverrideFlags(List<Map<String, String>> tiles) {
        List<Map<String, String>> modifiedTiles = new ArrayList<>(tiles);

        // Promo tiles become notification tiles only when no notification tile is present; then
        // every promo tile is replaced, keeping its width and height.
        if (replacePromoWithNotification) {
            boolean hasNotificationTile = false;

            for (int i = 0; i < modifiedTiles.size(); i++) {
                Map<String, String> h = modifiedTiles.get(i);
                if (Integer.valueOf(h.get("tile_type")) == AbstractTile.TileType.NOTIFICATION.getInt()) {
                    hasNotificationTile = true;
                    break;
                }
            }

            if (!hasNotificationTile) {
                for (int j = 0; j < modifiedTiles.size(); j++) {
                    Map<String, String> h = modifiedTiles.get(j);
                    if (Integer.valueOf(h.get("tile_type")) == AbstractTile.TileType.PROMO.getInt()) {
                        // replace promo with notification tile
                        int width;
                        try {
                            width = Integer.parseInt(h.get("tile_width"));
                        } catch (Exception e) {
                            width = Integer.parseInt(h.get("tile_width").charAt(0) + "");
                        }
                        int height = Integer.parseInt(h.get("tile_height"));

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("tile_type", AbstractTile.TileType.NOTIFICATION.getInt() + "");
                        map.put("tile_height", height + "");
                        map.put("tile_width", width + "");

                        modifiedTiles.set(j, map);
                    }
                }
            }
        }

        if (replaceTravelPassWithReciprocalPass) {
            for (int i = 0; i < modifiedTiles.size(); i++) {
                Map<String, String> tile = modifiedTiles.get(i);

                if (Objects.equals(tile.get("tile_type"), AbstractTile.TileType.DAY_PASS.getInt())) {
                    int width = Integer.parseInt(tile.get("tile_width"));
                    int height = Integer.parseInt(tile.get("tile_height"));

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("tile_type", AbstractTile.TileType.RECIPROCAL_PASS.getInt() + "");
                    map.put("tile_height", height + "");
                    map.put("tile_width", width + "");

                    modifiedTiles.set(i, map);
                }
            }
        }

        return modifiedTiles;
    }

    /**
     * Derives the three pixel widths from the screen width. On the home screen at 1080 px they are
     * 360, 719 and 1080, so three small tiles fill the width without margins; elsewhere, with an
     * 18 px trim, they are 359 − 15 = 344, 719 − 17 = 702 and 1079 − 18 = 1061.
     */
    private void setTileDimensionsForWindow(Point size, boolean isHomeScreen) {

        int width = size.x;
        tileHeight = (int) (size.y * ROW_HEIGHT_MODIFIER_GREATER_THAN_5);

        if (isHomeScreen) {
            smallTileWidth = (int) (width * 0.3334f);
            mediumTileWidth = (int) (width * 0.6666f);
            largeTileWidth = width;
        } else {
            smallTileWidth = (int) (width * 0.3333f) - (extraSideTrim - 3);
            mediumTileWidth = (int) (width * 0.6666f) - (extraSideTrim - 1);
            largeTileWidth = (int) (width * 0.9999f) - extraSideTrim;
        }
    }

    /**
     * Sets inner padding so that edges shared by neighbouring tiles get it only once: every tile
     * pads top and right, the first column also pads left, and the last row also pads bottom; row
     * is zero-based, so row + 1 == totalRows marks the last row.
     */
    private void setTilePadding(int padding, AbstractTile tile, int row, int totalRows, int column, int singlePadding) {
        if (row + 1 == totalRows && column == 0) { // last row first column
            tile.setPadding(padding, padding, padding, padding);
        } else if (row + 1 == totalRows) { // other columns last row
            tile.setPadding(0, padding, padding, padding);
        } else if (column == 0) { // first column other rows
            tile.setPadding(padding, padding, padding, 0);
        } else { //  other rows
            tile.setPadding(0, padding, padding, 0);
        }
    }

    /**
     * Builds the view for a tile type, or returns null, which makes the caller skip the tile;
     * types outside the listed cases also return null.
     */
    private static AbstractTile tileForEnum(Context context, AbstractTile.TileType tileType, int width, Map<String, String> h, boolean isHomeScreen) throws ParseException {
        AbstractTile tile;

        switch (tileType) {
            case NOTIFICATION:
            case PROMO:
            case SCHEDULE:
            case MY_SCHEDULE:
            case FAVORITE:
            case WEB_LINK:
            case ARTICLES:
            case NEWS_INFO_TILE:

                GymConfig gymConfig = GymConfig.getInstance();

                // Schedule tiles are dropped when the location schedules feature is off, and My
                // Schedule and Favorite tiles when My Schedule is off.
                if (((tileType == AbstractTile.TileType.SCHEDULE) && (!gymConfig.isLocationFeatureSchedulesEnabled()))
                        || ((tileType == AbstractTile.TileType.MY_SCHEDULE) && (!gymConfig.isMyScheduleEnabled())) || ((tileType == AbstractTile.TileType.FAVORITE) && (!gymConfig.isMyScheduleEnabled()))) {
                    return null;
                }

                tile = new ContentTile(context, h);
                break;

            case BOOK_IT:
            case CHANGE_LOCATION:
            case FREE_TRIAL:
            case CHECK_IN:
            case FEEDBACK:
            case CONTACT_US:
            case MEMBER_CARD:
            case LOGO:

            case FACEBOOK:
            case APP_LINK:
            case TWITTER:
            case INSTAGRAM_TILE:
            case IMAGE:
            case YOUTUBE:
            case SELF_ACCOUNT:

                tile = new StaticTile(context, h);
                break;

            case HOME_SCREEN_IMAGE:
                String selectedGymIDFromPreference = Preferences.getSelectedGymIDFromPreference(context);
                String currentChainIDFromPreference = Preferences.getCurrentChainIDFromPreference(context);
                String currentGymIDFromPreference;
                // Uses the id stored in the file "resultid" when the selected-gym preference is
                // null or empty.
                if (selectedGymIDFromPreference == null || selectedGymIDFromPreference.equals("")) {
                    currentGymIDFromPreference = FileUtil.getStringFromFile(context, "resultid");
                } else
                    currentGymIDFromPreference = selectedGymIDFromPreference;
                long allHomeScreenImageListCount = RealmGymManager.getInstance().getAllHomeScreenImageListCount(
                        currentGymIDFromPreference, currentChainIDFromPreference);
                // The image tile is shown only if that gym and chain have at least one home-screen
                // image.
                if (allHomeScreenImageListCount > 0) {
                    tile = new HomeScreenImageTile(context, h);
                } else {
                    tile = null;
                }
                break;

            case BLANK:
                tile = new BlankTile(context);
                break;

            case TRANSPARENT:
                tile = new TransparentTile(context);
                break;

            default:
                tile = null;
                break;
        }

        return tile;
    }

    /**
     * Returns GridLayout representing the new main screen.
     *
     * @param context context of the current activity, required to instantiate the tiles
     */
    public GridLayout layoutForHomeTiles(Context context, List<Map<String, String>> tiles) throws ParseException {
        // The widths must be set before the layout is built, because layoutFromTileList reads them
        // through getTileWidth and getTileHeight.
        setTileDimensionsForWindow(size, true);
        List<Map<String, String>> tempHomeTiles = replaceTilesForOverrideFlags(tiles);
        return layoutFromTileList(context, tempHomeTiles, true);
    }
}

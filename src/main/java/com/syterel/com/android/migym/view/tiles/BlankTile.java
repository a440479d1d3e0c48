package com.syterel.com.android.migym.view.tiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

/**
 * An empty tile in the tiles' background colour, holding a place in the grid.
 */
@SuppressLint("ViewConstructor")
public class BlankTile extends AbstractTile {

    public BlankTile(Context context) {
        // The content is an empty RelativeLayout; unlike TransparentTile, the tile keeps its
        // background.
        super(context, new RelativeLayout(context));
    }

    @Override
    public TileType getType() {
        return TileType.BLANK;
    }

    /**
     * A no-op, so HomeActivity can start every grid child's timer without checking the type.
     */
    @Override
    public void startTimer() {
        // Blank tiles have nothing to update
    }
}

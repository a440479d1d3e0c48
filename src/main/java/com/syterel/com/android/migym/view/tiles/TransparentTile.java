package com.syterel.com.android.migym.view.tiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

/**
 * An empty tile that shows the home screen's background through it.
 */
@SuppressLint("ViewConstructor")
public class TransparentTile extends AbstractTile {

    public TransparentTile(Context context) {
        super(context, new RelativeLayout(context));
        // Set after super() so it replaces whatever background the base tile set.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public TileType getType() {
        return TileType.TRANSPARENT;
    }

    /**
     * A no-op, so HomeActivity can start every grid child's timer without checking the type.
     */
    @Override
    public void startTimer() {
        // Transparent tiles have nothing to update
    }
}

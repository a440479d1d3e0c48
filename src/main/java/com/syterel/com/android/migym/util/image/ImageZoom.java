package com.syterel.com.android.migym.util.image;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view of the home-screen gallery that the member can pinch to zoom, between 1x and 3x.
 */
public class ImageZoom extends AppCompatImageView {

    /**
     * Running scale, kept within 1x to MAX_SCALE by onScale.
     */
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public ImageZoom(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the running product to [1, MAX_SCALE]. For example, at 2.5x a pinch
                // factor of 1.5 gives 3.75, which is held at 3. Zooming out never goes below 1x.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector, single-finger ones included, so it can follow a pinch
        // from its first touch.
        scaleDetector.onTouchEvent(event);
        // Only a pinch is taken; a single finger still swipes the pager and clicks the tile.
        return event.getPointerCount() > 1 || super.onTouchEvent(event);
    }
}

/*
 * Starts one Glide request per call. The options set the placeholder and optional rounding, and a
 * listener hides the given progress bar whether the load succeeds or fails. Glide then puts the
 * image, or the placeholder if the load fails, into the view.
 */
package com.syterel.com.android.migym.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images from URLs into image views.
 */
public class ImageLoadingUtil {

    /**
     * Shows the placeholder while the image loads, rounds the corners when radius is above 0, and
     * hides the progress bar, if any, when loading ends.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholder,
                                    @Nullable final ProgressBar progressBar, int radius) {
        // The placeholder doubles as the error image, so a failed load still leaves something
        // shown.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (radius > 0) {
            // Cropping comes before rounding so the corners are cut on the area actually shown;
            // the radius is in pixels, so 16 gives 16 px corners.
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hide(progressBar);
                // Returning false lets Glide go on to set the error image; returning true would
                // mean the listener had handled it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hide(progressBar);
                return false;
            }
        }).into(imageView);
    }

    private static void hide(@Nullable ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}

/*
 * Builds a home screen tile with a top and a bottom caption, an icon, a background image and a
 * background colour, all set once in the constructor from a map of properties. Unlike ContentTile
 * and HomeScreenImageTile, its own code schedules no timer.
 */
package com.syterel.com.android.migym.view.tiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.android.migym.util.dialog.ProgressBarController;
import com.syterel.com.migym.memberme.R;

import java.util.Map;

@SuppressLint("ViewConstructor")
public class StaticTile extends AbstractTile {

    private final TextView topCaptionTextView;
    private final TextView bottomCaptionTextView;
    private final RelativeLayout mainLayout;
    private ImageView iconImageView;
    private final AbstractTile.TileType tileTypeCode;
    private final ProgressBar progressBar;
    private final ImageView backgroundImageView;
    private final ConstraintLayout captionsLayout;
    /**
     * Every visible part, including the captions layout, is registered with this tile through
     * setClickListener.
     */
    public StaticTile(Context context,Map<String, String> properties) {
        super(context, R.layout.tile_migym_static);

        // Resolved before the icon is set up, because setupTileIconViewImage takes it.
        tileTypeCode = AbstractTile.getCurrentTileType(context, properties);
        topCaptionTextView = findViewById(R.id.static_tile_top_caption);
        AbstractTile.setClickListener(topCaptionTextView, this);
        bottomCaptionTextView = findViewById(R.id.static_tile_bottom_caption);
        AbstractTile.setClickListener(bottomCaptionTextView, this);
        backgroundImageView = findViewById(R.id.static_tile_backgroundImage);
        AbstractTile.setClickListener(backgroundImageView, this);
        iconImageView = findViewById(R.id.static_tile_icon);
        AbstractTile.setClickListener(iconImageView, this);
        mainLayout = findViewById(R.id.static_tile_main_layout);
        AbstractTile.setClickListener(mainLayout, this);
        progressBar = ProgressBarController.generateCustomProgressBar(findViewById(R.id.progress_bar_trial_pass));
        captionsLayout = findViewById(R.id.captions_layout);
        AbstractTile.setClickListener(captionsLayout, this);

        // Link, share and page settings are read before any view styling. This tile has no middle
        // caption to configure.
        setWebLinkTargetURL(properties);
        setSelfAccountURL(properties);
        setDeepLinkTargetURL(properties);
        setAndroidPackageName(properties);
        setSocialShareText(properties);
        setPageIDs(properties);
        setupTileIconViewPosition(iconImageView, properties);
        setupTileIconViewImage(iconImageView, properties, context, tileTypeCode);
        AbstractTile.setupTileBackgroundImage(context, properties, backgroundImageView, iconImageView, progressBar);
        setTileBackgroundColor(mainLayout, properties, context);
        // The null argument matches the one ContentTile passes to the same helper.
        setTopCaptionProperties(topCaptionTextView, null, captionsLayout, properties, context);
        setBottomCaptionProperties(bottomCaptionTextView, captionsLayout, properties, context);
    }

    /**
     * Kept as a no-op so callers can call startTimer on every tile type alike.
     */
    @Override
    public void startTimer() {
        // Static tiles have nothing to update
    }

    @Override
    public AbstractTile.TileType getType() {
        // Returns the type resolved from the properties, not a fixed constant as in
        // HomeScreenImageTile.
        return tileTypeCode;
    }
}

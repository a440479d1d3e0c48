/*
 * Builds a home screen tile with top, middle and bottom captions, an icon, a background image and
 * a background colour, all set in the constructor from a map of properties. After setup it creates
 * a Handler and then a TimerTask. Each run of the task asks dataListener for a string for this
 * tile type and iteration count, stores it in dynamicText, and posts a message. Handling that
 * message puts the text into the middle and bottom captions. dynamicText and totalIterations are
 * shared by the task and the handler, so the handler must exist before any task starts.
 */
package com.syterel.com.android.migym.view.tiles;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.android.migym.util.dialog.ProgressBarController;
import com.syterel.com.migym.memberme.R;

import java.text.ParseException;
import java.util.Map;
import java.util.TimerTask;

/**
 * Tile with top, middle and bottom captions, where the middle and bottom captions
 * can be refreshed periodically with dynamic text.
 */
public class ContentTile extends AbstractTile {

    private final TextView topCaptionTextView;
    private AbstractTile.TileType tileTypeCode;
    private final TextView middleCaptionTextView;
    private ImageView iconImageView;
    private final TextView bottomCaptionTextView;
    private final ConstraintLayout captionsLayout;
    private final RelativeLayout mainLayout;
    private final ProgressBar progressBar;
    private final ImageView backgroundImageView;
    /**
     * Written by the timer task and read by viewHandler. It stays null until the first successful
     * lookup and keeps its last value when a lookup throws.
     */
    private String dynamicText;
    private boolean isDynamicMiddleCaptionEnabled;
    private boolean isDynamicFooterCaptionEnabled;
    private String bottomCaptionLabelFromAPI = "";
    private String middleCaptionLabelFromAPI = "";
    private Handler viewHandler;
    private int TIMER_PERIOD = 4000;
    /**
     * Counts task runs, including runs whose lookup failed, and is passed to primaryStringForTile
     * as the iteration number.
     */
    private int totalIterations = 0;
    protected TimerTask updatePromosTask;

    public ContentTile(Context context, Map<String, String> properties) {
        super(context, R.layout.tile_migym_content);

        // Resolved first because setupTileIconViewImage, the top caption setup and getType all use
        // it.
        tileTypeCode = AbstractTile.getCurrentTileType(context, properties);
        topCaptionTextView = findViewById(R.id.content_tile_top_caption);
        AbstractTile.setClickListener(topCaptionTextView, this);
        middleCaptionTextView = findViewById(R.id.content_tile_middle_caption);
        AbstractTile.setClickListener(middleCaptionTextView, this);
        bottomCaptionTextView = findViewById(R.id.content_tile_bottom_caption);
        AbstractTile.setClickListener(bottomCaptionTextView, this);
        captionsLayout = findViewById(R.id.captions_layout);
        iconImageView = findViewById(R.id.content_tile_icon);
        AbstractTile.setClickListener(iconImageView, this);
        mainLayout = findViewById(R.id.content_tile_main_layout);
        AbstractTile.setClickListener(mainLayout, this);
        progressBar = ProgressBarController.generateCustomProgressBar(findViewById(R.id.progress_bar_trial_pass));
        backgroundImageView = findViewById(R.id.content_tile_backgroundImage);
        AbstractTile.setClickListener(backgroundImageView, this);
        // The flags and labels read here are kept for viewHandler, which uses them for the middle
        // and bottom captions on every message.
        middleCaptionTextView.setVisibility(AbstractTile.getMiddleCaptionTextVisibility(properties));
        isDynamicMiddleCaptionEnabled = AbstractTile.isDynamicMiddleCaptionEnabled(properties);
        middleCaptionLabelFromAPI = AbstractTile.getMiddleCaptionText(properties);
        isDynamicFooterCaptionEnabled = AbstractTile.isDynamicFooterCaptionEnabled(properties);
        bottomCaptionLabelFromAPI = AbstractTile.getFooterCaptionText(properties);
        setWebLinkTargetURL(properties);
        setSocialShareText(properties);
        setSelfAccountURL(properties);
        setPageIDs(properties);
        setDeepLinkTargetURL(properties);
        setAndroidPackageName(properties);
        setupTileIconViewPosition(iconImageView, properties);
        setupTileIconViewImage(iconImageView, properties, context, tileTypeCode);
        AbstractTile.setupTileBackgroundImage(context, properties, backgroundImageView, iconImageView, progressBar);
        setTileBackgroundColor(mainLayout, properties, context);
        setTopCaptionProperties(topCaptionTextView, null, captionsLayout, properties, context);
        setMiddleCaptionProperties(middleCaptionTextView, null, captionsLayout, properties, context);
        setBottomCaptionProperties(bottomCaptionTextView, captionsLayout, properties, context);
        // The top caption goes through a shared helper, while the middle and bottom captions are
        // driven by this tile's own timer, which the next call starts.
        AbstractTile.setupTopCaptionDynamicText(context, tileTypeCode, AbstractTile.isDynamicTopCaptionEnabled(properties), topCaptionTextView);
        setupMiddleAndFooterDynamicText();
    }

    /**
     * Replaces updatePromosTask with a fresh task, because a java.util.TimerTask instance cannot
     * be scheduled twice.
     */
    private void createNewTask() {
        updatePromosTask = new TimerTask() {

            @Override
            public void run() {
                try {
                    dynamicText = dataListener.primaryStringForTile(getType(), totalIterations);
                } catch (ParseException e) {
                    // On a ParseException the trace is printed and dynamicText keeps its previous
                    // value, but the count still advances and a message is still sent.
                    e.printStackTrace();
                }
                totalIterations++;
                // Hands the redraw to viewHandler, so the caption views are changed on the
                // handler's thread and not on the task's thread.
                viewHandler.obtainMessage(1).sendToTarget();
            }
        };

    }

    private void setupMiddleAndFooterDynamicText() {

        // Created with no Looper argument, so it is bound to the Looper of the thread running the
        // constructor. It must be assigned before startTimer runs, because every task run posts to
        // it.
        viewHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                displayDynamicTextsInTile(tileTypeCode, dynamicText, "{dynamic_text}",
                        isDynamicMiddleCaptionEnabled, isDynamicFooterCaptionEnabled,
                        middleCaptionTextView, bottomCaptionTextView,
                        middleCaptionLabelFromAPI, bottomCaptionLabelFromAPI);
            }
        };

        startTimer();
    }

    @Override
    public AbstractTile.TileType getType() {
        return tileTypeCode;
    }

    @Override
    public void startTimer() {
        // Runs from the constructor and may be called again through the override. Each call builds
        // a new task before handing it to setUpdateTimer with TIMER_PERIOD.
        createNewTask();
        setUpdateTimer(updatePromosTask, TIMER_PERIOD);
    }
}

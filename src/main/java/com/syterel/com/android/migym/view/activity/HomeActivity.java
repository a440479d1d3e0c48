/*
 * Runs the home screen of tiles. onCreate prepares the database, the Facebook SDK and the gym data
 * once, and sets an empty ScrollView as the content. Each onStart lays a fresh GridLayout of tiles
 * into that ScrollView and starts their timers, and onStop cancels them. Tiles ask
 * primaryStringForTile for their text, and it records the promotion and class it returned, so
 * onClick shares the same ones the member sees. Clicks are dispatched by tile type to a share, the
 * locations screen, an app or a link, and the tell-a-friend menu item also shares.
 */
package com.syterel.com.android.migym.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.syterel.com.android.migym.data.GymDataLoader;
import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.realm.model.RealmEvent;
import com.syterel.com.android.migym.realm.model.RealmGym;
import com.syterel.com.android.migym.realm.model.RealmPromotions;
import com.syterel.com.android.migym.realm.util.RealmUtil;
import com.syterel.com.android.migym.socialmedia.SocialShareImplementation;
import com.syterel.com.android.migym.view.HomeTileLayoutFactory;
import com.syterel.com.android.migym.view.tiles.AbstractTile;
import com.syterel.com.migym.memberme.R;

import org.json.JSONException;

import io.realm.Realm;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The launcher: the home screen of the gym's tiles.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener,
        AbstractTile.DataRequestListener {

    /**
     * The tiles of the grid last laid out, kept so that onStop cancels the timers of exactly those
     * tiles.
     */
    private final List<AbstractTile> tiles = new ArrayList<>();
    private List<Map<String, String>> homeTiles;
    private ScrollView tileContainer;
    private SocialShareImplementation socialShare;
    /**
     * The promotion and class the tiles last asked for, which are the ones they show.
     */
    private volatile int shownPromotion;
    /**
     * Both are volatile because primaryStringForTile can write them off the main thread while
     * onClick reads them on it; each holds an index that readers reduce again by the list size.
     */
    private volatile int shownClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is initialised before any tile is laid out, since the tiles' text and their
        // clicks read promotions and classes from it.
        new RealmUtil().initialiseRealmDB(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        try {
            homeTiles = GymDataLoader.load(this);
        } catch (IOException | JSONException e) {
            // A missing or unreadable gym data file stops the launch here instead of leaving a
            // home screen with no tiles.
            throw new IllegalStateException("The gym data file cannot be read", e);
        }
        TypedValue actionBarSize = new TypedValue();
        // When the theme defines no action bar size, the stored height is left as it was.
        if (getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, actionBarSize, true)) {
            Preferences.setSupportActionBarHeight(this,
                    TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics()));
        }
        socialShare = new SocialShareImplementation(this);
        tileContainer = new ScrollView(this);
        setContentView(tileContainer);
    }

    /**
     * Lays the tiles out for the selected gym each time the screen shows, and starts their timers.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A ScrollView takes only one child, so the previous grid is removed before a new one is
        // added, for instance when returning from LocationsActivity.
        tileContainer.removeAllViews();
        tiles.clear();
        GridLayout grid;
        try {
            grid = new HomeTileLayoutFactory(this).layoutForHomeTiles(this, homeTiles);
        } catch (ParseException e) {
            throw new IllegalStateException("The home tiles cannot be laid out", e);
        }
        tileContainer.addView(grid);
        // Every child of the grid is taken as a tile; blank and transparent tiles start no timer.
        for (int i = 0; i < grid.getChildCount(); i++) {
            AbstractTile tile = (AbstractTile) grid.getChildAt(i);
            tiles.add(tile);
            tile.startTimer();
        }
    }

    @Override
    protected void onStop() {
        for (AbstractTile tile : tiles) {
            tile.cancelTimer();
        }
        super.onStop();
    }

    /**
     * The selected gym ID is read from preferences on each call, so a gym picked in
     * LocationsActivity applies to the next click.
     */
    private RealmGym selectedGym() {
        return RealmGymManager.getInstance().getSelectedGym(Preferences.getSelectedGymIDFromPreference(this));
    }

    private List<RealmEvent> selectedGymClasses() {
        return RealmGymManager.getInstance().getClasses(Preferences.getSelectedGymIDFromPreference(this));
    }

    /**
     * Promotions give their text, classes "title|start time"; both cycle with the position. Runs on
     * the tile's timer thread.
     */
    @Override
    public String primaryStringForTile(AbstractTile.TileType tileType, int position) {
        switch (tileType) {
            case PROMO:
                // The promotion text is read before the try block closes the Realm, because Realm
                // objects can't be read once their Realm is closed.
                try (Realm realm = Realm.i0()) {
                    List<RealmPromotions> promotions = realm.where(RealmPromotions.class).findAll();
                    if (promotions.isEmpty()) {
                        return null;
                    }
                    // With three promotions, position 7 gives 7 % 3 = 1, the second one, and that
                    // index is kept for onClick.
                    shownPromotion = position % promotions.size();
                    return promotions.get(shownPromotion).getText();
                }
            case SCHEDULE:
            case MY_SCHEDULE:
            case FAVORITE:
                List<RealmEvent> classes = selectedGymClasses();
                // With no classes the tile gets null, and shownClass keeps its last value.
                if (classes.isEmpty()) {
                    return null;
                }
                shownClass = position % classes.size();
                return classes.get(shownClass).getTitle() + "|" + classes.get(shownClass).getStartTime();
            default:
                return null;
        }
    }

    @Override
    public void tileRequestsUpdate(AbstractTile abstractTile) {
        abstractTile.cancelTimer();
        abstractTile.startTimer();
    }

    @Override
    public void onClick(View view) {
        AbstractTile tile = (AbstractTile) view;
        GymConfig gymConfig = GymConfig.getInstance();
        switch (tile.getType()) {
            case CHECK_IN:
                socialShare.shareCheckInData(gymConfig, tile, selectedGym());
                break;
            case MEMBER_CARD:
                socialShare.shareMembershipCardCheckInData(gymConfig);
                break;
            case FREE_TRIAL:
                socialShare.shareTrialPassData(gymConfig);
                break;
            case PROMO:
                try (Realm realm = Realm.i0()) {
                    List<RealmPromotions> promotions = realm.where(RealmPromotions.class).findAll();
                    if (!promotions.isEmpty()) {
                        // The list may have changed since the tile showed it, so the index is
                        // reduced again: a stored 2 with two promotions left shares the first one.
                        RealmPromotions promotion = promotions.get(shownPromotion % promotions.size());
                        socialShare.sharePromotionsData(promotion.getText(), null, promotion.getSocialShareUrl());
                    }
                }
                break;
            case SCHEDULE:
                List<RealmEvent> classes = selectedGymClasses();
                if (!classes.isEmpty()) {
                    socialShare.shareScheduleData(selectedGym(), classes.get(shownClass % classes.size()), false);
                }
                break;
            case CHANGE_LOCATION:
                startActivity(new Intent(this, LocationsActivity.class));
                break;
            case SELF_ACCOUNT:
                openLink(tile.getSelfAccountUrl());
                break;
            case APP_LINK:
                // A deep link comes first, then the installed app by its package name, then its
                // store page built from the playStoreUrl string and the package name;
                // getDeepLinkURL must not return null.
                if (!tile.getDeepLinkURL().isEmpty()) {
                    openLink(tile.getDeepLinkURL());
                } else {
                    Intent launch = getPackageManager().getLaunchIntentForPackage(tile.getAndroidPackageName());
                    if (launch != null) {
                        startActivity(launch);
                    } else {
                        openLink(getString(R.string.playStoreUrl) + tile.getAndroidPackageName());
                    }
                }
                break;
            default:
                // Any other tile type opens its web link, and nothing happens when that URL is
                // empty.
                openLink(tile.getWebLinkURL());
                break;
        }
    }

    /**
     * The URL must not be null; an empty one means the tile has no link, and nothing is started.
     */
    private void openLink(String url) {
        if (!url.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed; no tile has a long-press action.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the tell-a-friend item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.menu_tell_a_friend) {
            socialShare.shareTellAFriendData(this, GymConfig.getInstance(), selectedGym());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

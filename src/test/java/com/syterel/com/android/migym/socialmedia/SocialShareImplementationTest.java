/*
 * Drives the share flows from a launched HomeActivity: a tile click or the tell-a-friend menu
 * opens the share sheet, and picking an app there starts the intent each test inspects. Four fake
 * apps that accept plain-text sends are registered before every test, while Twitter and Instagram
 * appear in the sheet without being registered. Connectivity, SIM state and the default SMS
 * package are set through Robolectric shadows to reach the offline, no-SIM and SMS paths.
 */
package com.syterel.com.android.migym.socialmedia;

import static com.syterel.com.android.migym.LaunchedApp.idle;
import static com.syterel.com.android.migym.LaunchedApp.sheet;
import static com.syterel.com.android.migym.LaunchedApp.sheetApps;
import static com.syterel.com.android.migym.LaunchedApp.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.TextView;


import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.view.activity.HomeActivity;
import com.syterel.com.android.migym.view.tiles.AbstractTile.TileType;
import com.syterel.com.migym.memberme.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocialShareImplementationTest {

    /**
     * Each package name is also its label in the sheet, set as nonLocalizedLabel below, so
     * sheetApps picks these apps by package name.
     */
    private static final String NOTES = "com.example.notes";
    private static final String GMAIL = "com.google.android.gm";
    private static final String FACEBOOK = "com.facebook.katana";
    private static final String MESSAGES = "com.google.android.apps.messaging";
    /**
     * The check-in message that the gym data gives the default selected gym; several tests expect
     * it unchanged.
     */
    private static final String CHECK_IN_TEXT = "Checked in at ClubSport San Ramon #checkin";
    private HomeActivity activity;

    @Before
    public void installShareApps() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        for (String packageName : new String[]{NOTES, GMAIL, FACEBOOK, MESSAGES}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = packageName;
            info.activityInfo.name = packageName + ".ShareActivity";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = packageName;
            info.nonLocalizedLabel = packageName;
            // Every fake app resolves an ACTION_SEND intent of type text/plain, so each one is
            // found wherever apps for a plain-text send are looked up.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        }
    }

    private void launch() {
        // setup runs create, start and resume, so onStart has laid out the tiles before a test
        // clicks one.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    private String sheetTitle() {
        // Needs an open sheet; sheet returns null otherwise.
        return ((TextView) sheet(activity).getView().findViewById(R.id.bottom_sheet_title)).getText().toString();
    }

    /**
     * Picks the general app in the open sheet and gives the share the chooser carries.
     */
    private Intent shareToNotes() {
        // Picking the general app starts a chooser that wraps a share aimed at that app's
        // component; the checks fail for any other shape.
        sheetApps(activity, NOTES);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(NOTES, share.getComponent().getPackageName());
        return share;
    }

    /**
     * Reads the message of the last dialog shown, from the android.R.id.message view that an alert
     * dialog uses.
     */
    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void checkInTileOpensTheSheetAndSharesWithTheGymName() {
        launch();
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        assertEquals("Check in with", sheetTitle());
        List<String> apps = sheetApps(activity, null);
        // Twitter and Instagram are listed next to the four registered apps, although no such app
        // was registered.
        assertTrue(apps.containsAll(List.of(NOTES, GMAIL, FACEBOOK, MESSAGES, "Twitter", "Instagram")));
        Intent share = shareToNotes();
        assertEquals(CHECK_IN_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Check this out", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The sheet is dismissed once an app is picked.
        assertNull(sheet(activity));
    }

    @Test
    public void memberCardAndFreeTrialTilesShareTheConfigMessage() {
        launch();
        // Both tile types share the same message from the gym config.
        for (TileType type : new TileType[]{TileType.MEMBER_CARD, TileType.FREE_TRIAL}) {
            tile(activity, type).performClick();
            idle();
            assertEquals("Working out at ClubSport today!", shareToNotes().getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void promoTileSharesTheShownPromotion() {
        launch();
        tile(activity, TileType.PROMO).performClick();
        idle();
        // The promotion shared is the one the tile was showing, which HomeActivity tracks in
        // shownPromotion.
        assertEquals("Bring a friend free all December", shareToNotes().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scheduleTileSharesTheShownClass() {
        launch();
        tile(activity, TileType.SCHEDULE).performClick();
        idle();
        // The class message is built from the class title, its date and time, the gym name and the
        // gym website.
        assertEquals("Join me for Spin Express on Monday, Dec 14, 2026 at 06:30 at ClubSport San Ramon. https://www.clubsport-sanramon.example",
                shareToNotes().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tellAFriendMenuFillsAppAndStoreLink() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.menu_tell_a_friend);
        idle();
        // Here the sheet title is the app name rather than a fixed phrase.
        assertEquals("ClubSport", sheetTitle());
        Intent share = shareToNotes();
        // The store link ends with the app's package name.
        assertEquals("Train with me at ClubSport San Ramon: get the ClubSport app at "
                + "https://play.google.com/store/apps/details?id=com.syterel.com.migym.clubsport", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("ClubSport", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void gymWithoutDescriptionOrWebsiteFallsBackInTheMessages() {
        // Selecting gym 102 before launch makes every share use a gym with no description and no
        // website.
        Preferences.setSelectedGymID(RuntimeEnvironment.getApplication(), "102");
        launch();
        shadowOf(activity).clickMenuItem(R.id.menu_tell_a_friend);
        idle();
        assertEquals("I train with the ClubSport app. Get it here: "
                + "https://play.google.com/store/apps/details?id=com.syterel.com.migym.clubsport", shareToNotes().getStringExtra(Intent.EXTRA_TEXT));
        tile(activity, TileType.SCHEDULE).performClick();
        idle();
        // Without a website, the message ends with ". " and nothing after it.
        assertEquals("Join me for Boot Camp on Monday, Dec 14, 2026 at 07:00 at ClubSport Pleasanton. ",
                shareToNotes().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void twitterGetsTheWebTweetIntentWithTheGymWebsite() {
        launch();
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        // The Twitter entry opens a web tweet page instead of a send intent. Its text puts the
        // config name on a line before the check-in text and adds one more hashtag, and the url
        // parameter carries the gym website.
        sheetApps(activity, "Twitter");
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        Uri uri = tweet.getData();
        assertEquals("twitter.com", uri.getHost());
        assertEquals("ClubSport\n" + CHECK_IN_TEXT + " #checkin", uri.getQueryParameter("text"));
        assertEquals("https://www.clubsport-sanramon.example", uri.getQueryParameter("url"));
    }

    @Test
    public void gmailGetsAMailIntent() {
        launch();
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        sheetApps(activity, GMAIL);
        // The mail app is started for result, as Utilities.sendMail does, with a mailto intent
        // holding the subject and the check-in text.
        Intent mail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Check this out", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(CHECK_IN_TEXT, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookOpensTheShareDialogOfTheSdk() {
        launch();
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        sheetApps(activity, FACEBOOK);
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertNotNull(facebook);
        // The Facebook SDK's share dialog shows by starting its own FacebookActivity.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
    }

    @Test
    public void instagramNotInstalledOpensItsStorePage() throws InterruptedException {
        launch();
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        // No Instagram app is registered, so the pick ends at its store page.
        sheetApps(activity, "Instagram");
        Intent store = null;
        // The store page may not be started yet when sheetApps returns, so the loop idles and
        // polls up to 50 times, 50 ms apart (about 2.5 s), and stops as soon as an activity has
        // started.
        for (int i = 0; i < 50 && store == null; i++) {
            Thread.sleep(50);
            idle();
            store = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), store.getData());
    }

    @Test
    public void smsGoesToTheDefaultAppOnlyWithASim() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // A ready SIM is what Utilities.isSIMAvailable checks for, and the SMS intent is aimed at
        // the default SMS package.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(MESSAGES);
        launch();
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        sheetApps(activity, MESSAGES);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(MESSAGES, sms.getPackage());
        assertEquals(CHECK_IN_TEXT, sms.getStringExtra(Intent.EXTRA_TEXT));

        // With the SIM absent, the same pick starts nothing; the earlier SMS intent was already
        // taken from the queue, so any new start would show here. Instead a dialog shows the
        // reward_insert_sim text.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        sheetApps(activity, MESSAGES);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(context.getString(R.string.reward_insert_sim), dialogMessage());
    }

    @Test
    public void offlineShowsTheDialogAndNoSheet() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the device counts as offline, as in CheckConnectivity.checkNow,
        // so the click shows the offline dialog and no sheet opens.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        tile(activity, TileType.CHECK_IN).performClick();
        idle();
        assertNull(sheet(activity));
        assertEquals(context.getString(R.string.alert_text_unavailable_while_offline), dialogMessage());
    }
}

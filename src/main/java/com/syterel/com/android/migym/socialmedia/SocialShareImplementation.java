/*
 * Builds share text for check-ins, membership cards, promotions, class schedules, tell-a-friend
 * and trial passes, and sends every one through triggerBottomSheetToShareData. That method checks
 * connectivity, lists the activities that accept a plain-text ACTION_SEND, has SocialShareUtil
 * turn them into bottom sheet data and shows a BottomSheetFragment. When the user picks an app,
 * the sheet's callback dismisses it, and shareDataToTheSelectedSocialMedia dispatches by package
 * name to a Twitter, Gmail, Facebook, Instagram, SMS or general share. The Context given to the
 * constructor must be a FragmentActivity, and mBottomSheetFragment is replaced on each show and
 * read when a choice is made.
 */
package com.syterel.com.android.migym.socialmedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.realm.model.RealmEvent;
import com.syterel.com.android.migym.realm.model.RealmGym;
import com.syterel.com.android.migym.socialmedia.facebook.Migymfacebook;
import com.syterel.com.android.migym.socialmedia.instagram.MiGymInstagram;
import com.syterel.com.android.migym.util.bottomsheet.BottomSheetData;
import com.syterel.com.android.migym.util.bottomsheet.BottomSheetFragment;
import com.syterel.com.android.migym.util.datetime.DateTimeUtil;
import com.syterel.com.android.migym.util.network.CheckConnectivity;
import com.syterel.com.android.migym.view.tiles.AbstractTile;
import com.syterel.com.migym.memberme.R;

import java.util.List;

public class SocialShareImplementation {

    public static final String CHECKIN_HASHTAG = "#checkin";

    private static final String INTENT_TYPE_TEXT_PLAIN = "text/plain";
    /**
     * Placeholders in tell-a-friend text, replaced with the app name and the Play Store link.
     */
    private static final String PLACEHOLDER_APP_NAME = "{app}";
    private static final String PLACEHOLDER_APP_LINK = "{link}";
    private static final String TEXT_CHECK_THIS_OUT = "Check this out";
    private static final String TEXT_BLANK = "";
    /**
     * Literal token in a tile's share text that shareCheckInData replaces with the gym name.
     */
    private static final String TEXT_LOCATION_FULL_NAME = "location_full_name";
    /**
     * A website URL equal to this text, in any case, is treated as absent.
     */
    private static final String TEXT_NULL = "null";
    SocialShareUtil mSocialShareUtil;
    private Context instance;
    private BottomSheetFragment mBottomSheetFragment;
    private Migymfacebook miGymFB;
    private FragmentActivity activity;

    /**
     * The cast throws ClassCastException unless the context is a FragmentActivity; the Facebook
     * helper and SocialShareUtil both work against this same activity.
     */
    public SocialShareImplementation(Context context) {
        instance = context;

        miGymFB = new Migymfacebook(instance);
        activity = ((FragmentActivity) instance);

        mSocialShareUtil = new SocialShareUtil(activity, miGymFB);

    }

    /*
    * Called when an app in the bottom sheet is selected: dismisses the sheet and shares the data to that app.
    * */
    private void dismissAndShareData(String shareText, Bitmap shareImage, String linkTobroadcast, String
            shareEmailSubject, String
                                             title, String packageNameToBroadCastData, String classNameToBroadCastData) {
        // mBottomSheetFragment was set by triggerBottomSheetToShareData before the sheet could
        // call back here, so it refers to the sheet being shown; it is dismissed before the share
        // screen opens.
        mBottomSheetFragment.dismiss();
        shareDataToTheSelectedSocialMedia(packageNameToBroadCastData, shareText, shareImage, linkTobroadcast, shareEmailSubject, title, classNameToBroadCastData);
    }


    /*
    * Based on the user click respective method for particular app will be called.
    * */
    private void shareDataToTheSelectedSocialMedia(final String packageNameToBroadCastData, final String shareText, final Bitmap shareImage, final String linkTobroadcast, final String shareEmailSubject, final String title, final String classNameToBroadCastData) {
        // A Flurry session is started before every share, whatever app was chosen.
        mSocialShareUtil.flurryAnalytics();

        // Only the general branch uses this intent; the other branches build their own.
        Intent mShareIntent = new Intent(Intent.ACTION_SEND);
        mShareIntent.setType(INTENT_TYPE_TEXT_PLAIN);

        // Checks are substring matches on the package name and run in this order, so the first
        // match wins; e.g. "com.twitter.android" goes to Twitter. Twitter and Instagram reach
        // their branches even when not installed, since getBottomSheetData adds their package
        // names in that case.
        if (mSocialShareUtil.isShareToTwitter(packageNameToBroadCastData)) {
            //SHARE TO TWITTER
            mSocialShareUtil.shareDataToTwitter(shareText, shareImage, linkTobroadcast);

        } else if (mSocialShareUtil.isShareToGmail(packageNameToBroadCastData)) {
            //SHARE TO G MAIL
            mSocialShareUtil.shareDataToGmail(shareImage, shareEmailSubject, shareText);

        } else if (mSocialShareUtil.isShareToFacebook(packageNameToBroadCastData)) {
            //SHARE TO FACEBOOK
            mSocialShareUtil.shareDataToFacebook(linkTobroadcast, shareText, shareImage);

        } else if (mSocialShareUtil.isShareToInstagram(packageNameToBroadCastData)) {
            //SHARE TO INSTAGRAM
            MiGymInstagram.shareDataToInstagram(activity, shareText, linkTobroadcast, shareImage, GymConfig.getInstance().getLogoTileImageURL());

        } else if (mSocialShareUtil.isShareToSMS(packageNameToBroadCastData)) {
            //SHARE TO SMS
            mSocialShareUtil.shareDataToSms(instance, shareText);

        } else {
            //GENERAL SHARING
            mSocialShareUtil.shareDataToGeneralIntent(mShareIntent, packageNameToBroadCastData,
                    classNameToBroadCastData, shareEmailSubject, shareText, title);
        }

    }

    private void triggerBottomSheetToShareData(String shareText, Bitmap shareImage, String linkTobroadcast, String title, String shareEmailSubject) {
        // With no connection no sheet is built; an offline dialog is shown instead.
        boolean isSocialConnectivityAvailable = new CheckConnectivity().checkNow(instance);
        if (isSocialConnectivityAvailable) {
            Intent shareIntents = new Intent(Intent.ACTION_SEND);
            shareIntents.setType(INTENT_TYPE_TEXT_PLAIN);

            // Each activity that can receive plain text becomes a candidate in the sheet.
            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(shareIntents, 0);
            Object[] shareActivities = resInfo.toArray();

            BottomSheetData bottomSheetData = mSocialShareUtil.getBottomSheetData(shareActivities, title);

            // The callback captures this share's text, image, link, subject and title, and gets
            // the chosen package and class name from the sheet.
            mBottomSheetFragment = new BottomSheetFragment(activity, bottomSheetData, (packageNameToBroadCastData, classNameToBroadCastData) -> dismissAndShareData(shareText, shareImage, linkTobroadcast, shareEmailSubject, title, packageNameToBroadCastData, classNameToBroadCastData));
            mBottomSheetFragment.show(activity.getSupportFragmentManager(), mBottomSheetFragment.getTag());

        } else {
            mSocialShareUtil.showDeviceOfflineDialog();
        }
    }

    public void shareCheckInData(GymConfig gymConfig, View itemView, RealmGym gym){
        // Falls back to the short name when the full name is null; if both are null, the replace
        // below throws NullPointerException.
        String gymName = gym.getName() != null ? gym.getName() : gym.getShortName();
        // itemView must be an AbstractTile or this cast throws ClassCastException.
        AbstractTile columnTile = (AbstractTile) itemView;
        String shareMessageText = null;
        if (columnTile.getSocialShareText() != null) {
            // Example: tile text "At location_full_name now" with gym "Central" gives "At Central
            // now".
            shareMessageText = columnTile.getSocialShareText().replace(TEXT_LOCATION_FULL_NAME, gymName);
        } else {
            shareMessageText = TEXT_BLANK;
        }

        // A blank message, from a missing tile text or one that is empty after the replace, falls
        // back to the config share message; no image or link is passed, so a Facebook share gets
        // the text without the "Check this out" prefix.
        triggerBottomSheetToShareData((shareMessageText.equals(TEXT_BLANK) ? gymConfig.getShareMessage() : shareMessageText),
                null,
                null,
                instance.getResources().getString(R.string.check_in_with),
                TEXT_CHECK_THIS_OUT);
    }

    public void shareMembershipCardCheckInData(GymConfig gymConfig) {
        triggerBottomSheetToShareData(gymConfig.getShareMessage(),
                null,
                null,
                instance.getResources().getString(R.string.check_in_with),
                TEXT_CHECK_THIS_OUT);
    }

    /**
     * The only entry point here that can pass an image and link; a non-null link makes the
     * Facebook share prefix the text with "Check this out".
     */
    public void sharePromotionsData(String shareText, Bitmap shareImage, String linkTobroadcast) {

        triggerBottomSheetToShareData(shareText,
                shareImage,
                linkTobroadcast,
                instance.getResources().getString(R.string.check_in_with),
                TEXT_CHECK_THIS_OUT);
    }

    public void shareScheduleData(RealmGym gym, RealmEvent classSchedule, boolean isFromCalendarLandingPage){
        String webUrl = "";
        // webUrl stays empty when the gym has no URL or it holds the text "null", so {5} is
        // replaced with nothing.
        if(gym.getWebsiteUrl() != null && !gym.getWebsiteUrl().equalsIgnoreCase(TEXT_NULL)){
            webUrl = gym.getWebsiteUrl();
        }
        String gymName = gym.getName();
        String classTitle = classSchedule.getTitle();
        String date = classSchedule.getStartDate();

        // The template's placeholders {1} to {5} take the class title, date, time, gym name and
        // website URL.
        String shareMessageTemplate = activity.getString(R.string.dialog_class_details_share_format);

        String shareMessage = "";
        if(isFromCalendarLandingPage){
            String updateDateFormat = DateTimeUtil.getDate(date);
            // Adds a space after every comma, so "a,b" becomes "a, b".
            String scheduleDate = updateDateFormat.replace(",", ", ");
            String updatedTimeFormat = DateTimeUtil.convertScheduleTimeToCurrentDeviceTimeFormat(classSchedule.getStartTime(), activity);
            shareMessage = shareMessageTemplate.replace("{1}", classTitle)
                    .replace("{2}", scheduleDate)
                    .replace("{3}", updatedTimeFormat)
                    .replace("{4}", gymName)
                    .replace("{5}", webUrl);

        } else {
            // Outside the calendar landing page the start time is used as stored, and {2} becomes
            // the day of week, a comma and space, then the header date.
            String headerDate = DateTimeUtil.getHederStartDate(date, activity);
            String dayOfWeek = classSchedule.getDayOfWeek();
            String updatedTimeFormat = classSchedule.getStartTime();
            shareMessage = shareMessageTemplate.replace("{1}", classTitle)
                    .replace("{2}", dayOfWeek+", "+headerDate)
                    .replace("{3}", updatedTimeFormat)
                    .replace("{4}", gymName)
                    .replace("{5}", webUrl);
        }

        triggerBottomSheetToShareData(shareMessage,
                null,
                null,
                instance.getResources().getString(R.string.check_in_with),
                TEXT_CHECK_THIS_OUT);

    }

    /**
     * The instance parameter hides the field, so resources and the package name come from the
     * Activity passed in. The message is the gym's tell-a-friend description, else the config
     * copy, else the tell_friend_text resource; an empty value at any step moves on to the next.
     */
    public void shareTellAFriendData(Activity instance, GymConfig gymConfig, RealmGym gym){
        Resources resources = instance.getResources();
        String title = resources.getString(R.string.app_name);
        // The store link is the playStoreUrl resource with this app's package name appended.
        String playStoreURL = resources.getString(R.string.playStoreUrl)+instance.getPackageName();
        String shareMessage = TEXT_BLANK;
        if(gym != null && gym.getTellAFriendDescription() != null){
            shareMessage = gym.getTellAFriendDescription();
        }

        if(shareMessage.equals(TEXT_BLANK)) {
            shareMessage = gymConfig.getTellAFriendCopy();
            if (shareMessage == null || shareMessage.equals(TEXT_BLANK)) {
                shareMessage = instance.getResources().getString(R.string.tell_friend_text);
            }
        }

        // Fills every {app} with the app name and every {link} with the store link.
        shareMessage = shareMessage.replace(PLACEHOLDER_APP_NAME, title)
                .replace(PLACEHOLDER_APP_LINK, playStoreURL);

        // The app name is used as both the sheet title and the email subject.
        triggerBottomSheetToShareData(shareMessage,
                null,
                null,
                title,
                title);
    }

    /**
     * Same share as the membership card: config share message, check-in title, no image or link.
     */
    public void shareTrialPassData(GymConfig gymConfig){
        triggerBottomSheetToShareData(gymConfig.getShareMessage(),
                null,
                null,
                instance.getResources().getString(R.string.check_in_with),
                TEXT_CHECK_THIS_OUT);

    }
}

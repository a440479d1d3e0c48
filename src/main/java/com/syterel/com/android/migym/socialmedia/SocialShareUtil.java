/*
 * Supports SocialShareImplementation: it builds the bottom sheet lists from resolved share
 * activities plus fixed Twitter and Instagram entries, decides the target app by substring match
 * on a package name, and runs the app-specific share. Facebook and Twitter shares first read the
 * check-in count file and write GymConstants.ZERO_STRING to it when its trimmed content is blank.
 * Facebook sharing registers an inner Observer on the shared Migymfacebook instance before loading
 * it. Email and SMS go through Utilities helpers, and other apps get an explicit ACTION_SEND
 * intent shown in a chooser.
 */
package com.syterel.com.android.migym.socialmedia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.Telephony;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.syterel.com.android.migym.config.GymConstants;
import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.socialmedia.facebook.Migymfacebook;
import com.syterel.com.android.migym.socialmedia.twitterkit.TwitterKitComposer;
import com.syterel.com.android.migym.util.bottomsheet.BottomSheetData;
import com.syterel.com.android.migym.util.dialog.AlertDialogController;
import com.syterel.com.android.migym.util.file.FileUtil;
import com.syterel.com.android.migym.util.flurry.FlurryMetricsController;
import com.syterel.com.android.migym.util.logs.LogUtil;
import com.syterel.com.android.migym.util.miscellaneous.Utilities;
import com.syterel.com.migym.memberme.R;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class SocialShareUtil extends Observable {
    private static final String INTENT_TYPE_TEXT_PLAIN = "text/plain";
    private  static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    private static final String PACKAGE_NAME_TWITTER = "com.twitter.android";
    private static final String PACKAGE_NAME_GMAIL = "com.google.android.gm";
    private static final String PACKAGE_NAME_INSTAGRAM = "com.instagram.android";
    private static final String PACKAGE_NAME_SMS = "com.google.android.apps.messaging";
    private static final String LOG_TAG_EMAIL_FEEDBACK = "e_mail FeedBAck";
    private static final String TEXT_BLANK = "";
    private static final String TEXT_CHECK_THIS_OUT = "Check this out";
    private static final String APP_NAME_INSTAGRAM ="Instagram";
    private static final String CLASS_NAME_INSTAGRAM = "Instagram";
    private static final String CLASS_NAME_TWITTER ="Twitter";
    private static final String APP_NAME_TWITTER = "Twitter";
    /**
     * Type and extra used only by the SMS path below KitKat.
     */
    private static final String INTENT_TYPE_SMS = "vnd.android-dir/mms-sms";
    private static final String INTENT_EXTRA_SMS_BODY = "sms_body";
    /**
     * Request code for an email sent with an image attachment; without an image,
     * GymConstants.EMAIL_REQ_CODE is used instead.
     */
    public static final int EMAIL_ATTACHMENT_SENT_CODE = 23678;

    /**
     * Name of the file holding the check-in count, read and written through FileUtil.
     */
    private String CHECK_COUNT = "checkInTodayCount";
    Migymfacebook miGymFB;
    FragmentActivity activity;

    public SocialShareUtil(FragmentActivity context, Migymfacebook migymfacebook){
        activity = context;
        miGymFB = migymfacebook;
    }

    /**
     * Callers pass the array from queryIntentActivities, so each element is a ResolveInfo; any
     * other element type throws ClassCastException.
     */
    private ResolveInfo getResolveInfo(Object[] shareActivities , int index){
        return (ResolveInfo) shareActivities[index];
    }

    /**
     * Registered on miGymFB for each Facebook share.
     */
    class SocializeImplementationHandler implements Observer {

        @Override
        public void update(Observable observable, Object arg) {
            LogUtil.d(SocialShareImplementation.class, "GymConstants.KeyRewardServiceHanler: " + GymConstants.key);

            // These unqualified calls act on the enclosing SocialShareUtil, clearing its changed
            // flag and its own observers, not those of the observable passed in.
            clearChanged();
            deleteObservers();
        }
    }

    void flurryAnalytics(){
        // Uses the Flurry product key from the GymConfig singleton.
        FlurryMetricsController.startSession(activity, GymConfig.getInstance().getFlurry_product_key());
    }

    /**
     * Builds four lists in step, so index i in labels, icons, package names and class names
     * describes one app. Resolved activities come first in query order, then Twitter and Instagram
     * if their packages were not found. Example: resolved Gmail and Messages give packages gm,
     * messaging, twitter, instagram.
     */
    BottomSheetData getBottomSheetData(Object[] shareActivities, String title){
        BottomSheetData data = new BottomSheetData();

        data.setTitle(title);
        PackageManager pm = activity.getPackageManager();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Drawable> iconList = new ArrayList<>();
        ArrayList<String> packageNameList = new ArrayList<>();
        ArrayList<String> classNameList = new ArrayList<>();

        //Fill the lists from the resolved share intents
        for (int sizeNo = 0; sizeNo < shareActivities.length; sizeNo++) {
            //arrayList = ArrayList object of titles of retrieved array List
            arrayList.add(getResolveInfo(shareActivities,sizeNo).loadLabel(pm).toString());
            //iconList = Arraylist object of icons if retrieved array list
            iconList.add(getResolveInfo(shareActivities,sizeNo).loadIcon(pm));
            //packegeNameList = ArraList object of packegeNames if retrieved array list
            packageNameList.add(getResolveInfo(shareActivities,sizeNo).activityInfo.packageName);
            //classNameList = ArrayList object of classNames if retrieved array list
            classNameList.add(getResolveInfo(shareActivities,sizeNo).activityInfo.name);
        }
        //Start to add extra options for the hard coded icons into bottoms sheet(twitter, instagram).
        if (!packageNameList.contains(PACKAGE_NAME_TWITTER)){
            // The fixed entry uses a bundled icon and the class name "Twitter"; a pick of it is
            // routed by package to the Twitter branch, which is checked before the general intent,
            // so that class name never starts an activity.
            packageNameList.add(PACKAGE_NAME_TWITTER);
            arrayList.add(APP_NAME_TWITTER);
            iconList.add(ContextCompat.getDrawable(activity,R.drawable.icon_twitter_share));
            classNameList.add(CLASS_NAME_TWITTER);
        }

        if (!packageNameList.contains(PACKAGE_NAME_INSTAGRAM)){
            packageNameList.add(PACKAGE_NAME_INSTAGRAM);
            arrayList.add(APP_NAME_INSTAGRAM);
            iconList.add(ContextCompat.getDrawable(activity,R.drawable.icon_instagram_share));
            classNameList.add(CLASS_NAME_INSTAGRAM);
        }

        data.setClassNameList(classNameList);
        data.setPackageNameList(packageNameList);
        data.setIconsList(iconList);
        data.setArrayLabels(arrayList);
        return data;

    }

    /**
     * Each check is a substring test on the chosen package; a null package throws
     * NullPointerException.
     */
    boolean isShareToFacebook(String packageNameToBroadCastData){
        return packageNameToBroadCastData.contains(PACKAGE_NAME_FACEBOOK);
    }
    boolean isShareToTwitter(String packageNameToBroadCastData){
        return packageNameToBroadCastData.contains(PACKAGE_NAME_TWITTER);
    }
    boolean isShareToGmail(String packageNameToBroadCastData){
        return packageNameToBroadCastData.contains(PACKAGE_NAME_GMAIL);
    }
    boolean isShareToInstagram(String packageNameToBroadCastData){
        return packageNameToBroadCastData.contains(PACKAGE_NAME_INSTAGRAM);
    }
    boolean isShareToSMS(String packageNameToBroadCastData){
        return packageNameToBroadCastData.contains(PACKAGE_NAME_SMS);
    }

    void shareDataToFacebook(String linkTobroadcast, String shareText, Bitmap shareImage){
        // True when the stored check-in count is blank after trimming; the count is then written
        // as GymConstants.ZERO_STRING.
        boolean isFromCheckin =FileUtil.getStringFromFile(activity, CHECK_COUNT).trim().equalsIgnoreCase(TEXT_BLANK);
        if(isFromCheckin){
            FileUtil.checkInCount(GymConstants.ZERO_STRING,CHECK_COUNT,activity);
        }

        // With a link, the text is prefixed: "Great class" becomes "Check this out - Great class"
        // and empty text becomes "Check this out"; without a link the text is left as is. A null
        // text with a link throws NullPointerException on equals.
        if (linkTobroadcast != null) {
            if (shareText.equals(TEXT_BLANK)) {
                shareText = TEXT_CHECK_THIS_OUT;
            } else {
                shareText = TEXT_CHECK_THIS_OUT+" - "+shareText;
            }
        }
        // Sets the shared static GymConstants.ACTIVITY before the Facebook flow starts.
        GymConstants.ACTIVITY = "SOCIAL";
        SocializeImplementationHandler mSocializeImplementationHandler = new SocializeImplementationHandler();
        // miGymFB is reused for every share made through this helper, so earlier handlers are
        // removed and only the new one stays registered.
        if (miGymFB.countObservers() > GymConstants.ZERO) {
            miGymFB.deleteObservers();
        }
        miGymFB.addObserver(mSocializeImplementationHandler);
        // Loaded after the observer is added, so a notification raised during the share reaches
        // it.
        miGymFB.loadFacebook(shareText, shareImage, linkTobroadcast);

    }
    void shareDataToTwitter(final String shareText, final Bitmap shareImage, final String linkTobroadcast){
        boolean isFromCheckin =FileUtil.getStringFromFile(activity, CHECK_COUNT).trim().equalsIgnoreCase(TEXT_BLANK);
        if(isFromCheckin){
            FileUtil.checkInCount(GymConstants.ZERO_STRING,CHECK_COUNT,activity);
        }
        // Only the constructor is called and the object is not kept; the keys come from string
        // resources.
        new TwitterKitComposer(activity,
                activity.getString(R.string.twitter_consumer_key),
                activity.getString(R.string.twitter_secret_key),shareText,shareImage,linkTobroadcast);
    }
    void shareDataToGmail(final Bitmap shareImage, final String shareEmailSubject, final String shareText){
        try{
            // Without an image a plain mail goes out with GymConstants.EMAIL_REQ_CODE; with one,
            // an attachment mail with EMAIL_ATTACHMENT_SENT_CODE. An ActivityNotFoundException
            // from either call is caught and logged, and nothing is shown to the user.
            if(shareImage==null){
                Utilities.sendMail(activity, shareEmailSubject, TEXT_BLANK, shareText, TEXT_BLANK,GymConstants.EMAIL_REQ_CODE);
            }else{
                Utilities.sendEmailWithAttachmentForResult(activity, shareEmailSubject, TEXT_BLANK, shareText, TEXT_BLANK, EMAIL_ATTACHMENT_SENT_CODE, shareImage);
            }
        }catch(android.content.ActivityNotFoundException ex){
            LogUtil.d(LOG_TAG_EMAIL_FEEDBACK, ""+ ex);
        }
    }
    void shareDataToGeneralIntent(final Intent shareIntent, final String packageNameToBroadCastData , final String classNameToBroadCastData ,final String shareEmailSubject , final String shareText , String title){
        // The explicit package and class send the intent to the app chosen in the sheet, wrapped
        // in a chooser titled with title.
        shareIntent.setClassName(packageNameToBroadCastData, classNameToBroadCastData);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareEmailSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(shareIntent, title));
    }

    void shareDataToSms(final Context instance,final String shareText){
        // Without a SIM no intent is started and an alert with the reward_insert_sim text is
        // shown.
        boolean isSimAvailable = Utilities.isSIMAvailable(instance);
        if (isSimAvailable) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // May be null when no default SMS app is set; the intent is then not tied to a
                // package and the system resolves it.
                String mPackageNameToBroadCastData = Telephony.Sms.getDefaultSmsPackage(activity);
                Intent mShareIntent = new Intent(Intent.ACTION_SEND);
                mShareIntent.setType(INTENT_TYPE_TEXT_PLAIN);
                mShareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                //Target the default SMS app when there is one
                if (mPackageNameToBroadCastData != null) {
                    mShareIntent.setPackage(mPackageNameToBroadCastData);
                }
                activity.startActivity(mShareIntent);
            } else {
                // Before KitKat the text goes in the sms_body extra of an ACTION_VIEW intent with
                // the MMS-SMS type, started from the passed context.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra(INTENT_EXTRA_SMS_BODY, shareText);
                intent.setType(INTENT_TYPE_SMS);
                instance.startActivity(intent);
            }
        } else {
            AlertDialogController mAlertDialogController = new AlertDialogController(activity);
            mAlertDialogController.showAlertDialog(TEXT_BLANK, activity.getResources().getString(R.string.reward_insert_sim), activity.getResources().getString(R.string.ok));
        }
    }

    void showDeviceOfflineDialog() {
        // Alert with no title, the offline text and an OK button.
        AlertDialogController mAlertDialogController = new AlertDialogController(activity);
        mAlertDialogController.showAlertDialog(TEXT_BLANK, activity.getResources().getString(R.string.alert_text_unavailable_while_offline), activity.getResources().getString(R.string.ok));
    }
}

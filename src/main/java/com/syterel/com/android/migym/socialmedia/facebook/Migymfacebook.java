/*
 * Shares a text post with a link to Facebook, using the SDK share dialog when it can show link
 * content and otherwise the share API when the user has a profile and the publish permission. The
 * constructor must run first: it builds one CallbackManager, registers both the login callback and
 * the share callback on it, and records once whether the dialog can show link content.
 * loadFacebook and checkToPostWall both go through performPublish, which either starts a
 * publish-permission login or calls postStatusUpdate to pick the link and send the content. When
 * no share route is open, postStatusUpdate only sets pendingAction to POST_STATUS_UPDATE.
 */
package com.syterel.com.android.migym.socialmedia.facebook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.socialmedia.socialshareutil.SocialShareUtility;
import com.syterel.com.android.migym.util.logs.LogUtil;
import com.devs.vectorchildfinder.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;

public class Migymfacebook extends  Observable{

    private Sharer.Result response;
    private static final String PERMISSION = "publish_actions";
    private Activity mContext;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    public static final String TAG = "FACEBOOK";
    /**
     * Set to the requested action by performPublish before it posts or asks for permission, and by
     * postStatusUpdate when neither the dialog nor the API can be used.
     */
    private PendingAction pendingAction = PendingAction.NONE;
    /**
     * Computed once in the constructor and never refreshed, so every later postStatusUpdate
     * chooses between dialog and API on that early result.
     */
    private boolean canPresentShareDialog;
    private  Bitmap imageToShare;
    private String messageResponse;
    private String message;
    private Bitmap image;
    private GymConfig gymConfig;

    private static final String FACEBOOK_SHARE_CONTENT_FILE_NAME="facebook_share_content.html";




    public enum PendingAction {
        NONE,
        POST_PHOTO,
        POST_STATUS_UPDATE
    }

    private final String PENDING_ACTION_BUNDLE_KEY = "com.syterel.com.android.migym:PendingAction";

    /**
     * The context must be an Activity because it is cast here; any other Context throws
     * ClassCastException. The Activity is then used to build the dialog and to start the
     * permission login.
     */
    public Migymfacebook(Context context){
        mContext = (Activity) context;
        callbackManager = CallbackManager.Factory.create();
        // Login success and cancel are left empty; only a login error is logged, through the
        // Activity-based LogUtil overload.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                    }

                    @Override
                    public void onCancel() {}

                    @Override
                    public void onError(FacebookException exception) {
                        LogUtil.d(mContext, "Facebook error login error: "+exception.toString());
                    }
                });
        shareDialog = new ShareDialog(mContext);
        // Dialog results go to the same callback that ShareApi.share uses, so both routes report
        // through shareCallback.
        shareDialog.registerCallback(callbackManager, shareCallback);

            canPresentShareDialog = ShareDialog.canShow(ShareLinkContent.class);

    }
    /**
     * Although declared after the constructor, this field initializer runs before the constructor
     * body, so shareCallback is already set when the constructor registers it with the dialog.
     * Success and error are only logged and cancel is ignored.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {
            LogUtil.d("Facebook error", error.toString());
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            LogUtil.d("Parse date", "result ++++++++++" + result);
        }

    };

    /**
     * A null current token gives false rather than an exception; otherwise the token's granted
     * permissions must contain the PERMISSION constant.
     */
    private boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null &&
                accessToken.getPermissions().contains(PERMISSION);
    }

    /**
     * The link is chosen in order: first URL found in the message, then the url argument, then the
     * selected gym's share URL. Returns false when sharing fails inside the try.
     */
    private Boolean postStatusUpdate(String message, Bitmap bitmap, String url) {
        try {

            Profile profile = Profile.getCurrentProfile();

            ShareLinkContent linkContent = null;
            ArrayList<String> sharedURLs = SocialShareUtility.pullUrl(message);

            // The quote is the app name, a newline, then the message; for example "Leg day"
            // becomes the app name followed by a line reading "Leg day".
            String contentToPost = mContext.getString(R.string.app_name)+"\n"+message;

            if (sharedURLs.size() > 0) {
                Uri contentUrl = Uri.parse(sharedURLs.get(0));

                linkContent = new ShareLinkContent.Builder()
                        .setQuote(contentToPost)
                        .setContentUrl(contentUrl)
                        .build();
            } else {
                // The url argument counts only when it is non-null and not empty; otherwise the
                // link comes from the selected gym, looked up by the gym ID stored in Preferences.
                if (url!=null && !url.equals("")) {
                    linkContent = new ShareLinkContent.Builder()
                            .setQuote(contentToPost)
                            .setContentUrl(Uri.parse(url))
                            .build();
                } else {

                    String website = SocialShareUtility.getShareURLForGym(RealmGymManager.getInstance().getSelectedGym(
                            Preferences.getSelectedGymIDFromPreference(mContext)));

                    // When the gym's share URL is null or empty, no link content is built here.
                    if(!TextUtils.isEmpty(website)){
                        Uri contentUrl = Uri.parse(website);
                        linkContent = new ShareLinkContent.Builder()
                                .setQuote(contentToPost)
                                .setContentUrl(contentUrl)
                                .build();
                    }
                }
            }

            // The dialog always wins when it could show link content; the API route additionally
            // needs a current profile and the publish permission.
            if (canPresentShareDialog) {
                shareDialog.show(linkContent);
            }else if (profile != null && hasPublishPermission()) {
                ShareApi.share(linkContent, shareCallback);
            } else {
                pendingAction = PendingAction.POST_STATUS_UPDATE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * Always passes allowNoToken as true, so a post is attempted even when no access token exists.
     */
    public void checkToPostWall(String message, Bitmap bitmap, String url) {
        performPublish(PendingAction.POST_STATUS_UPDATE, true, message, bitmap, url);
    }

    /**
     * Keeps the message and image on the instance and refreshes gymConfig before posting through
     * checkToPostWall.
     */
    public void loadFacebook(String message, Bitmap image, String url) {
        this.message = message;
        this.imageToShare= image;
        gymConfig =GymConfig.getInstance();
        checkToPostWall(message, image, url);
    }

    /**
     * With a token, it posts only if the publish permission is granted and otherwise starts a
     * publish-permission login. Without a token, it posts only when allowNoToken is true, after
     * replacing a null message with an empty string; with no token and allowNoToken false, nothing
     * happens.
     */
    public void performPublish(PendingAction action, boolean allowNoToken, String message, Bitmap bitmap, String url) {
        gymConfig =GymConfig.getInstance();
        if (AccessToken.getCurrentAccessToken() != null) {
            pendingAction = action;
            if (hasPublishPermission()) {
                postStatusUpdate( message,  bitmap, url);
            } else {
                LoginManager.getInstance().logInWithPublishPermissions(
                        mContext,
                        Arrays.asList(PERMISSION));
            }

        } else if (allowNoToken) {
            pendingAction = action;

            if (message==null ) message="";
            LogUtil.d("message",""+message);
            postStatusUpdate( message, bitmap, url);
        }
    }


}

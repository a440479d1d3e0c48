/*
 * Opens the Twitter Kit tweet composer with a caption and an optional link, all inside the
 * constructor, so creating the object is the whole action.
 */
package com.syterel.com.android.migym.socialmedia.twitterkit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.socialmedia.socialshareutil.SocialShareUtility;
import com.devs.vectorchildfinder.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class TwitterKitComposer {


    /**
     * consumerKey, secretKey and imgBitmap are not used. The first URL in the message wins over
     * sharedURL, and the gym's share URL is the last fallback.
     */
    public TwitterKitComposer(Context context, String consumerKey, String secretKey, String messageResponse, Bitmap imgBitmap , String sharedURL) {

        ArrayList<String> sharedURLs = SocialShareUtility.pullUrl(messageResponse);
        // For example, the message "Leg day" gives the app name, a newline, then "Leg day
        // #checkin".
        String contentToPost = context.getString(R.string.app_name)+"\n"+messageResponse+" #checkin";
        if (sharedURLs.size() > 0) {
            sharedURL = sharedURLs.get(0);
        } else if (sharedURL==null || sharedURL.equals("")) {
            sharedURL = SocialShareUtility.getShareURLForGym(RealmGymManager.getInstance().getSelectedGym(
                    Preferences.getSelectedGymIDFromPreference(context)));
        }

        // If the chosen link cannot be parsed as a URL, the exception is printed and the composer
        // opens with the text alone.
        URL url = null;
        try {
            url = new URL(sharedURL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        TweetComposer.Builder builder = new  TweetComposer.Builder(context).text(contentToPost);
        if (url!=null) {
            builder = builder.url(url);
        }

        // The context must be an Activity because of this cast; the composer is shown only while
        // that Activity is not finishing.
        if (!((Activity) context).isFinishing())
        {
            builder.show();
        }

    }
}

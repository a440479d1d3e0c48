// Stand-in for Twitter Kit's TweetComposer (stubs/, see README): Twitter Kit is not served here, so
// the composer the app calls is written from its callers.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.net.URL;

/**
 * Opens a tweet composer with text and a link.
 */
public class TweetComposer {

    private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
    private static final String WEB_INTENT_URL = "https://twitter.com/intent/tweet";

    public static class Builder {
        private final Context context;
        private String text = "";
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null text is stored here, while Twitter Kit's Builder.text throws
         * IllegalArgumentException on null.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /**
         * Sends the tweet to the Twitter app when it is installed, else opens the web composer.
         */
        public void show() {
            context.startActivity(createIntent());
        }

        private Intent createIntent() {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(send, 0)) {
                if (info.activityInfo.packageName.startsWith(TWITTER_PACKAGE_NAME)) {
                    return send.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
            }
            Uri.Builder web = Uri.parse(WEB_INTENT_URL).buildUpon().appendQueryParameter("text", text);
            if (url != null) {
                web.appendQueryParameter("url", url.toString());
            }
            return new Intent(Intent.ACTION_VIEW, web.build());
        }
    }
}

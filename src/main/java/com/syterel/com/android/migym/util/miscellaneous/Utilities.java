/*
 * Static helpers used around sharing: checking whether a package is installed, starting a mail app
 * for result, and checking that a SIM is ready. Both mail methods build their intent in
 * mailIntent, so subject, recipient, body and cc are filled the same way. The chosen mail app's
 * result comes back to the activity's onActivityResult with the given requestCode.
 */
package com.syterel.com.android.migym.util.miscellaneous;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.syterel.com.android.migym.socialmedia.socialshareutil.SocialShareUtility;

/**
 * Device checks and the mail the shares start.
 */
public class Utilities {

    /**
     * A package counts as installed exactly when getPackageInfo finds it; the
     * NameNotFoundException thrown otherwise becomes false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts a mail app, for result, with the subject, recipient, body and cc filled in.
     */
    public static void sendMail(Activity activity, String subject, String recipient, String body, String cc, int requestCode) {
        activity.startActivityForResult(mailIntent(subject, recipient, body, cc), requestCode);
    }

    /**
     * As sendMail, with the image attached.
     */
    public static void sendEmailWithAttachmentForResult(Activity activity, String subject, String recipient, String body, String cc,
                                                        int requestCode, Bitmap image) {
        Intent intent = mailIntent(subject, recipient, body, cc);
        intent.setAction(Intent.ACTION_SEND);
        // Intent.setType clears the mailto data that mailIntent set, so the sent intent keeps only
        // the PNG type, the extras and the stream.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, SocialShareUtility.getShareImageForInstagramFromBitmap(activity, image));
        // Lets the receiving mail app read the image URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent mailIntent(String subject, String recipient, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        // cc is always sent, as a one-element array, even when the caller passes an empty string.
        intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }

    /**
     * Whether a SIM is in and ready.
     */
    public static boolean isSIMAvailable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts; a missing service and an absent or locked SIM all give
        // false.
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}

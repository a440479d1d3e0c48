/*
 * Shares an image with a caption to Instagram by sending an ACTION_SEND intent aimed at the
 * Instagram package. shareDataToInstagram builds the caption and picks the image source: a ready
 * bitmap is shared at once, while an image URL, or else the external share URL, is first loaded as
 * a bitmap with Glide and shared when that load completes. When Instagram is not installed, the
 * user is sent to its store page instead of sharing.
 */
package com.syterel.com.android.migym.socialmedia.instagram;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.syterel.com.android.migym.socialmedia.socialshareutil.SocialShareUtility;
import com.syterel.com.android.migym.util.miscellaneous.Utilities;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.devs.vectorchildfinder.R;

public class MiGymInstagram {

    /**
     * Loading is asynchronous, so the share happens later and only when Glide delivers the bitmap
     * to onResourceReady.
     */
    private static void convertURLImageToBitmapAndShare(Activity activity, String imgURL, String shareContent) {

        Glide.with(activity)
                .asBitmap()
                .load(imgURL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareBitmapToInstagram(activity, resource, shareContent);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * A null bitmap shares nothing. The image goes in EXTRA_STREAM as the value SocialShareUtility
     * builds from the bitmap, and the caption goes in EXTRA_TEXT.
     */
    private static void shareBitmapToInstagram(Activity activity, Bitmap bitmap, String shareContent) {

        if (bitmap!=null) {

            Intent instagram = new Intent();
            instagram.putExtra(Intent.EXTRA_STREAM, SocialShareUtility.getShareImageForInstagramFromBitmap(activity, bitmap));
            instagram.setType("image/*");
            instagram.putExtra(Intent.EXTRA_TEXT, shareContent);

            if (Utilities.isAppInstalled(activity, "com.instagram.android")) {
                // Launch intent
                instagram.setAction(Intent.ACTION_SEND);
                instagram.setPackage("com.instagram.android");
                activity.startActivity(instagram);
            } else {
                // The market scheme is tried first; if no app handles it, the
                // ActivityNotFoundException switches to the web store page.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.instagram.android")));
                } catch (ActivityNotFoundException err) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.instagram.android")));
                }
            }
        }
    }

    public static void shareDataToInstagram(Activity activity, String messageResponse, String imgUrl, Bitmap imgBitmap, String externalShareUrl){

        // For example, the message "Leg day" gives the app name, a newline, then "Leg day
        // #checkin".
        String shareContent = activity.getString(R.string.app_name) +"\n"+messageResponse+" #checkin";

        // Sources are tried in the order bitmap, imgUrl, externalShareUrl; when all three are
        // null, nothing is shared.
        if (imgBitmap!=null) {
            shareBitmapToInstagram(activity, imgBitmap, shareContent);
        } else if (imgUrl!=null){
            convertURLImageToBitmapAndShare(activity,imgUrl,shareContent);
        } else if (externalShareUrl!=null) {
            convertURLImageToBitmapAndShare(activity,externalShareUrl,shareContent);
        }
    }
}

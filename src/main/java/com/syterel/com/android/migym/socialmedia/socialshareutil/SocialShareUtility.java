package com.syterel.com.android.migym.socialmedia.socialshareutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Patterns;

import androidx.core.content.FileProvider;

import com.syterel.com.android.migym.realm.model.RealmGym;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Helpers of the social shares.
 */
public class SocialShareUtility {

    private static final String SHARE_IMAGE_FILE_NAME = "share_image.png";

    /**
     * The web URLs in the text, in the order they appear.
     */
    public static ArrayList<String> pullUrl(String text) {
        // A null text gives an empty list, never null.
        ArrayList<String> urls = new ArrayList<>();
        if (text != null) {
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                urls.add(matcher.group());
            }
        }
        return urls;
    }

    /**
     * The gym's website, or "" when the gym has none (missing, or stored as "null").
     */
    public static String getShareURLForGym(RealmGym gym) {
        // The check ignores case, so "NULL" also counts as no website.
        if (gym == null || gym.getWebsiteUrl() == null || gym.getWebsiteUrl().equalsIgnoreCase("null")) {
            return "";
        }
        return gym.getWebsiteUrl();
    }

    /**
     * Saves the bitmap to a shared cache file and gives its content Uri, which the target app may
     * read.
     */
    public static Uri getShareImageForInstagramFromBitmap(Activity activity, Bitmap bitmap) {
        // This folder and the authority below must match the app's FileProvider paths, or
        // getUriForFile throws IllegalArgumentException.
        File directory = new File(activity.getCacheDir(), "shared_images");
        directory.mkdirs();
        // The name is fixed, so each share overwrites the previous image.
        File file = new File(directory, SHARE_IMAGE_FILE_NAME);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must handle null when the file cannot be written.
            return null;
        }
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}

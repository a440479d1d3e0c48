package com.syterel.com.android.migym.util.file;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the app's small private files.
 */
public class FileUtil {

    /**
     * The text of the private file, or "" when there is none.
     */
    public static String getStringFromFile(Context context, String fileName) {
        try (FileInputStream in = context.openFileInput(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Stores the check-in count in the private file.
     */
    public static void checkInCount(String count, String fileName, Context context) {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(count.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

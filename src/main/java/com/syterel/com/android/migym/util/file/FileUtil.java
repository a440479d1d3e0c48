package com.syterel.com.android.migym.util.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the app's small private files.
 */
public class FileUtil {

    /**
     * The text of the private file, or "" when there is none.
     */
    public static String getStringFromFile(Context context, String fileName) {
        // A missing file raises FileNotFoundException, an IOException, so the method returns "".
        try (FileInputStream in = context.openFileInput(fileName)) {
            return readString(in);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The stream's text in UTF-8, read with the calls that API 21 has.
     */
    public static String readString(InputStream in) throws IOException {
        // The stream is left open for the caller to close.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count; (count = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        // Bytes are decoded only once the stream ends, so a UTF-8 character split across two reads
        // still decodes whole.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Stores the check-in count in the private file.
     */
    public static void checkInCount(String count, String fileName, Context context) {
        // MODE_PRIVATE replaces the file's contents rather than appending. Write errors are
        // printed, not thrown.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(count.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

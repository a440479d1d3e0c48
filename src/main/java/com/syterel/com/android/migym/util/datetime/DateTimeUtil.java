package com.syterel.com.android.migym.util.datetime;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats the dates and times of the gym's classes; a value that does not parse is given back as
 * it is.
 */
public class DateTimeUtil {

    private static final String CLASS_DATE_FORMAT = "yyyy-MM-dd";
    private static final String CLASS_TIME_FORMAT = "HH:mm";

    /**
     * A new SimpleDateFormat is made per call, as the class is not thread-safe. Locale.US keeps
     * month and day names in English on every device.
     */
    private static String reformat(String value, String from, String to) {
        try {
            // Parsing is lenient, so "2026-13-01" rolls over to January 2027. A null value throws
            // NullPointerException inside parse and is returned as null.
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    /**
     * A class date as "EEE,MMM d", e.g. "2026-12-14" gives "Mon,Dec 14".
     */
    public static String getDate(String date) {
        return reformat(date, CLASS_DATE_FORMAT, "EEE,MMM d");
    }

    /**
     * A class date as the schedule's header shows it, e.g. "2026-12-14" gives "Dec 14, 2026".
     */
    public static String getHederStartDate(String date, Context context) {
        return reformat(date, CLASS_DATE_FORMAT, "MMM d, yyyy");
    }

    /**
     * A class time in the device's format, e.g. "18:30" gives "6:30 PM" on a 12-hour device.
     */
    public static String convertScheduleTimeToCurrentDeviceTimeFormat(String time, Context context) {
        return reformat(time, CLASS_TIME_FORMAT, DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a");
    }
}

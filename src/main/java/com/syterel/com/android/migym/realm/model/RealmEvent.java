package com.syterel.com.android.migym.realm.model;

import org.json.JSONObject;

import io.realm.d0;

/**
 * A class on the gym's schedule, read from a gym's "classes" list in the gym data file.
 */
public class RealmEvent extends d0 {
    private String title;
    private String startDate;
    private String startTime;
    private String dayOfWeek;

    /**
     * A missing field reads as "" rather than null. DateTimeUtil then fails to parse "" and hands
     * "" back.
     */
    public RealmEvent(JSONObject event) {
        title = event.optString("title");
        startDate = event.optString("start_date");
        startTime = event.optString("start_time");
        dayOfWeek = event.optString("day_of_week");
    }

    public String getTitle() {
        return title;
    }

    /**
     * The date, as yyyy-MM-dd.
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * The time, as HH:mm.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }
}

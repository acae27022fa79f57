/*
 * Converts an hour and minute to seconds since midnight and back: 9:30 gives 34200, which splits
 * back into 9 and 30.
 */
package com.zalnovia.tools;

/**
 * Times of day as seconds from midnight.
 */
public class TimeTools {

    public static int getSecondsFromMidnight(int hour, int minute) {
        return hour * 3600 + minute * 60;
    }

    public static int getTotalHoursFromSeconds(int seconds) {
        return seconds / 3600;
    }

    public static int getTotalMinutesFromSeconds(int seconds) {
        return seconds % 3600 / 60;
    }
}

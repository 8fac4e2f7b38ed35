/*
 * Picks the largest unit that the elapsed time reaches and rounds the count down. It uses fixed
 * 30-day months and 365-day years, not the calendar.
 */
package com.norretec.mythings.features.cloudlog.util;

/**
 * Turns an elapsed time into text such as "5 minutes ago".
 */
public class TimeAgo {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    private TimeAgo() {
        //no instance
    }

    /**
     * @param elapsedMillis milliseconds since the moment; under a minute, or negative, gives
     *                      "just now"
     */
    public static String convertToRelative(long elapsedMillis) {
        // Example: 7,200,000 ms is not under HOUR (3,600,000) but is under DAY, so 7,200,000 /
        // 3,600,000 = 2 gives "2 hours ago". 90 seconds gives "1 minute ago" because the division
        // drops the remainder.
        if (elapsedMillis < MINUTE) {
            return "just now";
        } else if (elapsedMillis < HOUR) {
            return plural(elapsedMillis / MINUTE, "minute");
        } else if (elapsedMillis < DAY) {
            return plural(elapsedMillis / HOUR, "hour");
        } else if (elapsedMillis < MONTH) {
            return plural(elapsedMillis / DAY, "day");
        } else if (elapsedMillis < YEAR) {
            return plural(elapsedMillis / MONTH, "month");
        }
        return plural(elapsedMillis / YEAR, "year");
    }

    private static String plural(long count, String unit) {
        // Each branch above ensures count is at least 1, so only a count of exactly 1 gets the
        // singular.
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }
}

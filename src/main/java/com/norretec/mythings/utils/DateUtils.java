/*
 * Formats dates as strings: UTC timestamps for the API and local-time stamps for file names. Each
 * call creates its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.norretec.mythings.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting for the API and for file names.
 */
public class DateUtils {

    private DateUtils() {
        //no instance
    }

    /**
     * ISO 8601 in UTC, e.g. 2018-05-04T10:15:30.000Z. A null date gives null.
     */
    public static String fromDate(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without UTC, the literal Z would be appended to a local-time value.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    /**
     * Current local time as yyyyMMdd_HHmmss, for file names.
     */
    public static String getCurrentTimeinTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}

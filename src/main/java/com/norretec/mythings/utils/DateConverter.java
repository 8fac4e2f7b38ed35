package com.norretec.mythings.utils;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * Room converter to convert between different types for DB query.
 */
public class DateConverter {
    /**
     * Null maps to null in both directions, so nullable Date columns round-trip as nullable
     * epoch-millisecond Long values.
     */
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}

package com.garrivan.domain.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond times in the device's time zone.
 */
public class DateUtils {

    /**
     * Date and time, e.g. "Mar 05, 2021 14:30", for orders and tickets.
     */
    public static String formatDate(long time) {
        return format("MMM dd, yyyy HH:mm", time);
    }

    /**
     * Date only, e.g. "Mar 05, 2021", for notifications and tracking summaries.
     */
    public static String formatDate2(long time) {
        return format("MMM dd, yyyy", time);
    }

    /**
     * Month and day, e.g. "Mar 05", for a tracking checkpoint.
     */
    public static String formatDateMonth(long time) {
        return format("MMM dd", time);
    }

    /**
     * Time of day, e.g. "14:30", for a tracking checkpoint.
     */
    public static String formatDateTime(long time) {
        return format("HH:mm", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}

/*
 * Date helpers that work in the device's local time zone and default locale. They give the current
 * time, midnight of today, midnight of 1 January this year, and a formatted string for an
 * epoch-millisecond value.
 */
package com.lantarix.news.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static Date getNow() {
        return new Date();
    }

    /**
     * 00:00 of today, local time.
     */
    public static Date getStartOfDay() {
        return startOfDay(Calendar.getInstance()).getTime();
    }

    /**
     * 00:00 of 1 January this year, local time.
     */
    public static Date getYearStart() {
        Calendar calendar = startOfDay(Calendar.getInstance());
        // The year is kept and the time fields are already zeroed, so this moves the calendar to
        // midnight on the first day of the current year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    /**
     * Zeroes the time fields on the given calendar itself and returns that same calendar, so
     * callers can chain more sets on it.
     */
    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * An empty pattern formats as yyyy-MM-dd HH:mm.
     */
    public static String formatTime(long timeMillis, String pattern) {
        String p = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // calls. For example, 0 ms with the default pattern in a UTC zone gives 1970-01-01 00:00.
        return new SimpleDateFormat(p, Locale.getDefault()).format(new Date(timeMillis));
    }
}

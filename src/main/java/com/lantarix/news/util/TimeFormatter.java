/*
 * Formats timestamps and counts for display using string resources. formatRelativeTime picks a
 * bucket by age: just now, minutes, hours since midnight, days within the last week, and otherwise
 * a date from DateUtils. formatCount shortens large numbers into ten-thousand or hundred-million
 * units. All formatting runs through formatString with Locale.US.
 */
package com.lantarix.news.util;

import androidx.annotation.StringRes;

import com.app.lanjing.R;

import java.util.Locale;

/**
 * API来的时间统一做处理
 */
public class TimeFormatter {
    /**
     * Milliseconds in one day (24 × 3600 × 1000).
     */
    private static final int YK = 86400000;

    public static String formatRelativeTime(long time) {
        long curTime = System.currentTimeMillis();
        // Future times are clamped to now, so the delta is never negative.
        if (time > curTime) {
            time = curTime;
        }
        long delta = curTime - time;
        if (delta < 3600000L) {
            // Under one hour the result is in minutes. Example: 150000 ms gives 2 minutes; under
            // 60000 ms gives "just now".
            int minute = (int) (delta / 1000 / 60);
            if (minute < 1) {
                return ResourceUtils.getString(R.string.time_format_just_now);
            } else {
                return getFormattedString(R.string.time_format_minutes_before, minute);
            }
        }
        long startTime = DateUtils.getStartOfDay().getTime();
        if (time >= startTime) {
            // Older than an hour but still today: whole hours, rounded down.
            int hour = (int) (delta / 1000 / 60 / 60);
            return getFormattedString(R.string.time_format_hours_before, hour);
        }

        if (time >= startTime - 7 * 24 * 3600 * 1000L) {
            long timeGap = startTime - time;
            // Counted from the start of today, plus one. Example: 30 hours before midnight gives
            // 30/24 = 1, plus 1 = 2 days.
            int day = (int) (timeGap / YK) + 1;
            return getFormattedString(R.string.time_format_days_before, day);
        }

        if (time >= DateUtils.getYearStart().getTime()) {
            return DateUtils.formatTime(time, "");
        }

        return DateUtils.formatTime(time, "");
    }

    public static String formatRelativeTimeShort(long time) {
        long curTime = System.currentTimeMillis();
        if (time > curTime) time = curTime;

        long startTime = DateUtils.getStartOfDay().getTime();
        if (time >= startTime) {
            return DateUtils.formatTime(time, "");
        }

        if (time >= DateUtils.getYearStart().getTime()) {
            return DateUtils.formatTime(time, "");
        }

        return DateUtils.formatTime(time, "");
    }

    public static String formatUnixSeconds(long seconds) {
        return formatRelativeTime(seconds * 1000);
    }

    public static String formatDate(long time) {
        return DateUtils.formatTime(time, "");
    }

    public static String formatCountWithUnit(long count, @StringRes int unitRes) {
        return getFormattedString(unitRes, formatCount(count));
    }

    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count < 100000000) {
            // Example: 12345 becomes 1.2345f, which is passed to the ten-thousand format string.
            return formatString(ResourceUtils.getString(R.string.large_number_ten_thousand), count / 10000f);
        } else {
            return formatString(ResourceUtils.getString(R.string.large_number_hundred_million), count / 1.0e8f);
        }
    }

    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return formatString(ResourceUtils.getString(resId), formatArgs);
    }

    public static String formatString(String format, Object... args) {
        // Locale.US keeps the decimal point as "." whatever the device locale is.
        return String.format(Locale.US, format, args);
    }
}

package com.example.config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time texts for countdowns, VIP expiry, messages and notifications. */
public final class TimeUtils {
    public static final TimeUtils instance = new TimeUtils();

    /** Below this a value is a remaining duration, above it a point in time (ms since 1970). */
    private static final long ONE_YEAR_MS = 365L * 24 * 3600 * 1000;

    private TimeUtils() {
    }

    /**
     * A countdown (remaining ms) as "HH:mm:ss"; a point in time (expiry, send time) as
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long ms) {
        if (ms < ONE_YEAR_MS) {
            long s = Math.max(ms, 0) / 1000;
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ms));
    }

    public static boolean isNotToday(long ms) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }

    public String getNotificationTime(long ms) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    public String getRequestTime(long ms) {
        return " " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(ms));
    }
}

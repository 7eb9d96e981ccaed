/*
 * Formats epoch milliseconds as text and shifts them by calendar days, months or years in the
 * device's default time zone.
 */
package com.alretia.jidao.iov.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getDate(long ms, String pattern) {
        // A new formatter for each call, because SimpleDateFormat instances are not safe to share
        // between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /** yyyy-MM-dd, or "" for null. */
    public static String getYYYYMMDD(Long ms) {
        return ms == null ? "" : getDate(ms, "yyyy-MM-dd");
    }

    public static long addDay(long ms, int days) {
        return add(ms, Calendar.DAY_OF_MONTH, days);
    }

    public static long addMonth(long ms, int months) {
        return add(ms, Calendar.MONTH, months);
    }

    public static long addYear(long ms, int years) {
        return add(ms, Calendar.YEAR, years);
    }

    private static long add(long ms, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Calendar clamps to the end of a month: January 31 plus one month gives the last day of
        // February.
        c.add(field, amount);
        return c.getTimeInMillis();
    }
}

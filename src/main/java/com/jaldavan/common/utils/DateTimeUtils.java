/*
 * Date helpers: the gap between two timestamps held as text, and a short label for a time relative
 * to today. Both use the device's default time zone and locale.
 */
package com.jaldavan.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * end minus start in milliseconds, both given as "yyyy-MM-dd HH:mm:ss"; 0 when either cannot
     * be read.
     */
    public static long get_time_difference(String start, String end) {
        if (start == null || end == null) {
            return 0;
        }
        // A new formatter on each call, because SimpleDateFormat keeps parse state and is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            // Unreadable text throws ParseException, caught below; an end before the start gives a
            // negative result.
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A match start for the home list: "今天 20:00", "明天 20:00", else "05-12 20:00".
     */
    public static String formatHomeDateTime(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        if (sameDay(day, today)) {
            return "今天 " + time;
        }
        // Moves today on by one day; the add rolls over the year, so 31 December becomes 1 January
        // and sameDay still matches tomorrow.
        today.add(Calendar.DAY_OF_YEAR, 1);
        if (sameDay(day, today)) {
            return "明天 " + time;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares year and day of year, so the same date in different years does not match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}

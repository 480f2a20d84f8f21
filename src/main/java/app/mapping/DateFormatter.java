/*
 * Static helpers that parse a date string with a given pattern in the default locale, then either
 * reformat it in a localized medium style or turn it into epoch milliseconds. Parse failures and
 * invalid patterns print a stack trace and are never thrown.
 */
package app.mapping;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTimeUtils;

public class DateFormatter {

    /**
     * Returns "" for null, the reformatted date on success, or the input unchanged when parsing
     * fails or the pattern is invalid.
     */
    public static String formatDate(String date, String pattern, DateFormat dateFormat) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.getDefault());
            Date dt = fmt.parse(date);
            date = dateFormat.format(dt);
        } catch (ParseException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDateShort(String date, String pattern) {
        return DateFormatter.formatDate(date, pattern, DateFormat.getDateInstance(java.text.DateFormat.MEDIUM,
                Locale.getDefault()));
    }

    public static String formatDateTime(String date, String pattern) {
        return DateFormatter.formatDate(date, pattern,
                DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                        java.text.DateFormat.MEDIUM, Locale.getDefault()));
    }

    /**
     * Returns -1 for null, and when parsing fails it returns the current time from Joda's clock,
     * so a failure yields the present instant.
     */
    public static long parseToMillis(String date, String pattern) {
        if (date == null) {
            return -1L;
        }
        long time = DateTimeUtils.currentTimeMillis();
        try {
            SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.getDefault());
            Date dt = fmt.parse(date);
            time = dt.getTime();
        } catch (ParseException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return time;
    }
}

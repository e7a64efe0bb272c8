/*
 * Formats and parses times: school timestamps with an offset into epoch milliseconds, durations
 * into hours:minutes:seconds, and epoch milliseconds into a given pattern.
 */
package com.weldemex.kuozhi.clean.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * XXX accepts offsets such as +08:00 or Z.
     */
    private static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT);

    /** The school's time ("2027-06-30T00:00:00+08:00") in milliseconds; 0 when it is not one. */
    public static long getMillisecond(String time) {
        try {
            return ISO_FORMAT.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A time left, in milliseconds, as hours:minutes:seconds. */
    public static String getLeftTime(long millis) {
        // Negative times clamp to 0, and hours don't wrap: 3725000 ms is 01:02:05, and 90000000 ms
        // is 25:00:00.
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String getTime(SimpleDateFormat format, long millis) {
        return format.format(new Date(millis));
    }
}

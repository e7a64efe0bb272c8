package com.weldemex.kuozhi.commonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** A time of the school (seconds) in this pattern. */
    public static String getStringTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(convertMilliSec(seconds)));
    }

    /** A time of the school (seconds) in milliseconds. */
    public static long convertMilliSec(long seconds) {
        return seconds * 1000;
    }

    /** A live lesson's start, e.g. "12月17日 19:30". */
    public static String getLiveTime(long millis) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(millis));
    }
}

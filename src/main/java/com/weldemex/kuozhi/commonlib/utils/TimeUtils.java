package com.weldemex.kuozhi.commonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** A live lesson's start, e.g. "12月17日 19:30". */
    public static String getLiveTime(long millis) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(millis));
    }
}

package com.weldemex.zhixiang.commonlib.utils;

import android.content.Context;

/**
 * The app's build facts.
 */
public class AppUtils {

    /** A field of the app's BuildConfig; null when there is none of that name. */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig").getField(fieldName).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

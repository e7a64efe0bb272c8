/*
 * Short and long toasts, on a given context or on the application stored by ActivityUtils.init,
 * which must have run before the methods without a context are used.
 */
package com.weldemex.kuozhi.commonlib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(ActivityUtils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(ActivityUtils.getApp(), message, Toast.LENGTH_LONG).show();
    }
}

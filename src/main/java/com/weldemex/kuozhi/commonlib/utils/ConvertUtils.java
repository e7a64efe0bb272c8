/*
 * Turns dp into whole pixels by the system density, rounded: 10 dp at 1.5 is 15.
 */
package com.weldemex.kuozhi.commonlib.utils;

import android.content.res.Resources;

public class ConvertUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

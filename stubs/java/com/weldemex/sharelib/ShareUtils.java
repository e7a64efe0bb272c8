package com.weldemex.sharelib;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's share module (not published): it only notes that sharing was set up.
 */
public class ShareUtils {
    private static boolean sInitialized;

    public static void init(Context context, boolean isAgreePolicy) {
        sInitialized = isAgreePolicy;
        Log.d("ShareUtils", "share module ready: " + sInitialized);
    }
}

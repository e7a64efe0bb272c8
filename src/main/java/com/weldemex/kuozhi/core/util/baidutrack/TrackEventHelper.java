/*
 * Sends one install event per app data set, remembered by a flag in the track preferences.
 * Clearing the app's data sends it again.
 */
package com.weldemex.kuozhi.core.util.baidutrack;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records the install once, at the first start after consent.
 */
public class TrackEventHelper {
    private static final String INSTALL_TRACKED = "install_tracked";

    public static void trackAppInstall(Context context) {
        SharedPreferences sp = context.getSharedPreferences("track", Context.MODE_PRIVATE);
        if (!sp.getBoolean(INSTALL_TRACKED, false)) {
            StatServiceManager.onEvent(context, "app_install", context.getPackageName());
            // The flag is written after the event call, and apply saves it in the background.
            sp.edit().putBoolean(INSTALL_TRACKED, true).apply();
        }
    }
}

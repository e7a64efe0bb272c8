package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Baidu mobile statistics (a vendor SDK not served on Maven Central): it sends nothing and
 * only logs what the app reports, while the user has authorized it.
 */
public class StatService {
    private static final String TAG = "StatService";
    private static boolean sAuthorized;

    public static void setAuthorizedState(Context context, boolean authorized) {
        sAuthorized = authorized;
    }

    public static void start(Context context) {
        log("start", context.getPackageName());
    }

    public static void onEventStart(Context context, String eventId, String label) {
        log("event start " + eventId, label);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("event " + eventId, label);
    }

    private static void log(String what, String label) {
        if (sAuthorized) {
            Log.d(TAG, what + ": " + label);
        }
    }
}

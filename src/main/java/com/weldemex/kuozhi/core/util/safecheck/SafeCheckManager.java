package com.weldemex.kuozhi.core.util.safecheck;

import android.app.Activity;
import android.os.Debug;

/**
 * Checks that no debugger is attached to the app and hands the answer on.
 */
public class SafeCheckManager {

    public static void start(Activity activity, SafeCheckCallback callback) {
        callback.onResult(!Debug.isDebuggerConnected());
    }

    public interface SafeCheckCallback {
        void onResult(boolean safe);
    }
}

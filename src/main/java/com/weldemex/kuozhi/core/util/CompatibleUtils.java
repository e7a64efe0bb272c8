package com.weldemex.kuozhi.core.util;

import android.os.Build;

public class CompatibleUtils {

    /** Whether the device runs this Android version code or a later one. */
    public static boolean isSupportVersion(int versionCode) {
        return Build.VERSION.SDK_INT >= versionCode;
    }
}

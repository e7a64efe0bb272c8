package com.weldemex.kuozhi.clean.utils.biz;

import android.content.Context;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

/**
 * Whether the school's API is too old for a screen.
 */
public class CheckVersionUtils {
    /** the oldest school API the test papers of this app work with */
    public static final String TESTPAPER_MIN_VERSION = "3.0.0";

    /** True, with a notice, when the school is too old for test papers. */
    public static boolean checkTestpaper(Context context) {
        if (compare(new SchoolServiceImpl().getSchoolVersion(), TESTPAPER_MIN_VERSION) < 0) {
            ToastUtils.show(context, context.getString(R.string.school_version_too_old));
            return true;
        }
        return false;
    }

    private static int compare(String version, String other) {
        String[] a = version == null ? new String[0] : version.split("\\.");
        String[] b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}

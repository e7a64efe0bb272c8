package com.weldemex.zhixiang.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Work on the activity on top.
 */
public class ActivityUIUtils {

    /** Lays the view over the whole content of the activity on top. */
    public static void attachAndFill(View view) {
        Activity activity = ActivityUtils.getTopActivity();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Opens the system's settings of this app, where the user grants its permissions. */
    public static void launchPermissionSetting() {
        Activity activity = ActivityUtils.getTopActivity();
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}

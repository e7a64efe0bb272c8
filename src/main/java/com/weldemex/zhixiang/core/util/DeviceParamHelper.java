package com.weldemex.zhixiang.core.util;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * How the device describes itself when it asks for a newer build.
 */
public class DeviceParamHelper {

    public static Map<String, String> getUpgradeParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("versionCode", String.valueOf(AppUtils.getAppVersionCode()));
        return params;
    }
}

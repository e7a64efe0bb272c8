/*
 * Keeps two one-way device flags in the app_config private preferences. It also asks the server
 * for an app update through AppAPI, composed with RxUtils.switch2Main.
 */
package com.weldemex.kuozhi.core.module.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldemex.kuozhi.core.bean.app.AppUpdateInfo;
import com.weldemex.kuozhi.core.module.app.dao.api.AppAPI;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.Map;

import rx.Observable;

public class AppServiceImpl implements IAppService {
    private static final String SPLASH_SHOWN = "splash_shown";
    private static final String DEVICE_REGISTERED = "device_registered";

    private SharedPreferences sp() {
        return WeldemexApp.app.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isSplashed() {
        // Negated, so this returns true until setSplashed has stored the flag and false from then
        // on; nothing here clears it.
        return !sp().getBoolean(SPLASH_SHOWN, false);
    }

    @Override
    public void setSplashed() {
        sp().edit().putBoolean(SPLASH_SHOWN, true).apply();
    }

    @Override
    public boolean isDeviceRegistered() {
        return sp().getBoolean(DEVICE_REGISTERED, false);
    }

    @Override
    public void setDeviceRegistered() {
        // apply() writes in the background, but a read right after already sees the new value.
        sp().edit().putBoolean(DEVICE_REGISTERED, true).apply();
    }

    @Override
    public Observable<AppUpdateInfo> upgrade(String updateCode, Map<String, String> deviceParams) {
        // Uses the shared HttpUtils with no token added here; both arguments go straight into the
        // query.
        return HttpUtils.getInstance().createApi(AppAPI.class).upgrade(updateCode, deviceParams).compose(RxUtils.switch2Main());
    }
}

package com.weldemex.kuozhi.core.module.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

public class AppServiceImpl implements IAppService {
    private static final String SPLASH_SHOWN = "splash_shown";
    private static final String DEVICE_REGISTERED = "device_registered";

    private SharedPreferences sp() {
        return WeldemexApp.app.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isSplashed() {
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
        sp().edit().putBoolean(DEVICE_REGISTERED, true).apply();
    }
}

package com.weldemex.kuozhi.core.module.app.service;

import com.weldemex.kuozhi.core.bean.app.AppUpdateInfo;

import java.util.Map;

import rx.Observable;

/**
 * What the app keeps of its own starts on this device.
 */
public interface IAppService {

    /**
     * True while the first-launch splash is still to be shown.
     */
    boolean isSplashed();

    void setSplashed();

    boolean isDeviceRegistered();

    void setDeviceRegistered();

    /** The newest build the school offers for this app's update code, asked with the device's description. */
    Observable<AppUpdateInfo> upgrade(String updateCode, Map<String, String> deviceParams);
}

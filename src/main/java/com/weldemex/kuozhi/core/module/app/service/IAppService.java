package com.weldemex.kuozhi.core.module.app.service;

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
}

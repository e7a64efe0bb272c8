package com.weldemex.kuozhi.core.bean.app;

import java.io.Serializable;

import lombok.Data;

/**
 * The newest build of the app the school offers: its version, whether it must be installed, whether
 * it is a beta, what changed and where to get it.
 */
@Data
public class AppUpdateInfo implements Serializable {
    private String version;
    private int versionCode;
    private String versionType;
    private String forcedUpdate;
    private String updateInfo;
    private String url;
}

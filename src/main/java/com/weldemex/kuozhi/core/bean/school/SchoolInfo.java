package com.weldemex.kuozhi.core.bean.school;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The school the app works with, as stored. Before one is chosen it has no API address.
 */
public class SchoolInfo implements Serializable {
    public String name;
    public String host;
    public String url;
    public String logo;

    public boolean isNull() {
        return TextUtils.isEmpty(url);
    }
}

package com.weldemex.kuozhi.clean.utils.biz;

import android.content.Context;

import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

/**
 * The school's settings as synced at the start. Each kind of setting lies under its class's name; the key
 * is the name the older screens gave it.
 */
public class SettingHelper {

    public static <T> T getSetting(Class<T> cls, Context context, String key) {
        return new SchoolServiceImpl().getSetting(cls);
    }
}

package com.weldemex.kuozhi.core.module.user.dao.helper;

import android.text.TextUtils;

import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

public class UserHelper {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(WeldemexApp.app.token);
    }
}

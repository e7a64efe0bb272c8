/*
 * Turns the JSON stored under WeldemexApp.USER back into a User, using the shared Gson from
 * HttpUtils.
 */
package com.weldemex.kuozhi.core.module.user.dao.helper;

import android.content.Context;

import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

/**
 * The logged-in user, as WeldemexApp.saveToken stored it; null when logged out.
 */
public class ApiTokenUtils {

    public static User getUserInfo() {
        String json = WeldemexApp.app.getSharedPreferences(WeldemexApp.TOKEN_SP, Context.MODE_PRIVATE)
                .getString(WeldemexApp.USER, null);
        // When the key is absent, getString returns the null default and nothing is parsed.
        return json == null ? null : HttpUtils.getGson().fromJson(json, User.class);
    }
}

/*
 * Login checks based on the token that WeldemexApp holds in memory.
 */
package com.weldemex.kuozhi.core.module.user.dao.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.weldemex.iyamusic.CustomLoginActivity;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

public class UserHelper {

    public static boolean isLogin() {
        // TextUtils.isEmpty treats both a null token and an empty one as logged out; removeToken,
        // for example, sets the token to null.
        return !TextUtils.isEmpty(WeldemexApp.app.token);
    }

    /** Whether the user is logged in; if not, the login screen opens. */
    public static boolean isLoginOrTarget(Activity activity) {
        if (isLogin()) {
            return true;
        }
        activity.startActivity(new Intent(activity, CustomLoginActivity.class));
        return false;
    }
}

package com.weldemex.kuozhi.v3.factory.provider;

import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.module.user.dao.helper.ApiTokenUtils;

/**
 * The app's settings of the current user.
 */
public class AppSettingProvider {

    /** The logged-in user, or null. */
    public User getCurrentUser() {
        return ApiTokenUtils.getUserInfo();
    }
}

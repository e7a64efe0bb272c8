package com.weldemex.kuozhi.core.ui.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.weldemex.kuozhi.core.bean.school.SiteInfo;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

/**
 * The application: the current school's address and the logged-in user's token, read back at start.
 */
public class WeldemexApp extends Application {
    public static final String TOKEN_SP = "token";
    public static final String TOKEN = "token";
    public static final String USER = "user";

    public static WeldemexApp app;
    public String token;
    public String host;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        token = tokenSp().getString(TOKEN, null);
        host = new SchoolServiceImpl().getCurrentSchool().host;
    }

    private SharedPreferences tokenSp() {
        return getSharedPreferences(TOKEN_SP, Context.MODE_PRIVATE);
    }

    public void setCurrentSchool(SiteInfo siteInfo) {
        ISchoolService schoolService = new SchoolServiceImpl();
        schoolService.saveCurrentSiteInfo(siteInfo);
        schoolService.saveSchoolHistory(siteInfo);
        host = siteInfo.host;
    }

    public void saveToken(UserResult userResult) {
        token = userResult.token;
        tokenSp().edit()
                .putString(TOKEN, userResult.token)
                .putString(USER, HttpUtils.getGson().toJson(userResult.user))
                .apply();
    }

    public void removeToken() {
        token = null;
        tokenSp().edit().clear().apply();
    }
}

/*
 * Keeps process-wide state: a static reference to the app, the token restored from preferences,
 * the current school's host and domain, and the image loader's default options. saveToken and
 * removeToken change the in-memory token and the stored one together.
 */
package com.weldemex.kuozhi.core.ui.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.weldemex.kuozhi.commonlib.utils.ActivityUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.school.SiteInfo;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

/**
 * The application: the current school's address and the logged-in user's token, read back at start.
 */
public class WeldemexApp extends Application {
    /**
     * TOKEN_SP names the preferences file and TOKEN the key inside it; both are "token", and USER
     * is a second key in the same file.
     */
    public static final String TOKEN_SP = "token";
    public static final String TOKEN = "token";
    public static final String USER = "user";

    public static WeldemexApp app;
    public String token;
    public String host;
    /** the current school's domain (its address without the scheme) */
    public String domain;
    /** how the older screens show pictures and VIP icons */
    public DisplayImageOptions mOptions;
    public DisplayImageOptions mVipIconOptions;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code that runs later can reach the app through WeldemexApp.app.
        app = this;
        ActivityUtils.init(this);
        Utils.init(this);
        // Null when nothing was saved, which isLogin reads as logged out.
        token = tokenSp().getString(TOKEN, null);
        setHost(new SchoolServiceImpl().getCurrentSchool().host);
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_course)
                .showImageOnFail(R.drawable.default_course).showImageForEmptyUri(R.drawable.default_course).build();
        mVipIconOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.icon_not_vip)
                .showImageForEmptyUri(R.drawable.icon_not_vip).build();
        // Must come after mOptions is built, since mOptions becomes the loader's default.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(mOptions).build());
    }

    private void setHost(String schoolHost) {
        host = schoolHost;
        domain = schoolHost == null ? null : schoolHost.replaceFirst("^[a-z]+://", "");
    }

    private SharedPreferences tokenSp() {
        return getSharedPreferences(TOKEN_SP, Context.MODE_PRIVATE);
    }

    public void setCurrentSchool(SiteInfo siteInfo) {
        ISchoolService schoolService = new SchoolServiceImpl();
        schoolService.saveCurrentSiteInfo(siteInfo);
        schoolService.saveSchoolHistory(siteInfo);
        setHost(siteInfo.host);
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
        // clear removes USER as well, so ApiTokenUtils.getUserInfo returns null afterwards; apply
        // writes to disk in the background.
        tokenSp().edit().clear().apply();
    }
}

/*
 * Declares the school-level service: remote lookups of site, system, token, signing, channel,
 * banner and plugin data are returned as RxJava 1 Observables that do their work only once
 * subscribed, while local flags and settings are read or written synchronously. The types link the
 * calls: getSystemInfo emits a SystemInfo that getSchoolInfo consumes, and the SiteInfo both
 * lookups produce is what saveCurrentSiteInfo and saveSchoolHistory accept.
 */
package com.weldemex.kuozhi.core.module.school.service;

import android.content.Context;

import com.weldemex.kuozhi.core.bean.app.AppChannel;
import com.weldemex.kuozhi.core.bean.school.ApiSign;
import com.weldemex.kuozhi.core.bean.school.ApiSignConfig;
import com.weldemex.kuozhi.core.bean.school.CoursePurchaseAgreement;
import com.weldemex.kuozhi.core.bean.school.SchoolBanner;
import com.weldemex.kuozhi.core.bean.school.SchoolConsult;
import com.weldemex.kuozhi.core.bean.school.SchoolHistory;
import com.weldemex.kuozhi.core.bean.school.SchoolInfo;
import com.weldemex.kuozhi.core.bean.school.SchoolResult;
import com.weldemex.kuozhi.core.bean.school.SchoolToken;
import com.weldemex.kuozhi.core.bean.school.SiteInfo;
import com.weldemex.kuozhi.core.bean.school.SystemInfo;
import com.weldemex.kuozhi.core.bean.setting.PaymentSetting;
import com.weldemex.kuozhi.core.bean.setting.PlayerConfig;
import com.weldemex.kuozhi.core.bean.setting.PluginInstalled;
import com.weldemex.kuozhi.core.bean.setting.UserSettingBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ISchoolService {

    Observable<Boolean> registerDevice();

    Observable<SchoolResult> getSiteInfo(String host);

    Observable<SystemInfo> getSystemInfo(String token);

    Observable<SiteInfo> getSchoolSite_v3(String token);

    /**
     * Taking a SystemInfo rather than a token means a caller must first obtain one, typically by
     * flatMapping the getSystemInfo Observable into this call.
     */
    Observable<SiteInfo> getSchoolInfo(SystemInfo info, boolean isAnonymous);

    String getSchoolHost();

    String getSchoolName();

    String getSchoolVersion();

    SchoolInfo getCurrentSchool();

    void saveCurrentSiteInfo(SiteInfo info);

    List<SchoolHistory> getSchoolHistories();

    void setFirstLaunchPostThread(int value);

    boolean isFirstLaunchPostThread();

    void setShowNewQuestionLabel(int value);

    boolean isShowNewQuestionLabel();

    void setShowAssistantStatus(int value);

    boolean isShowAssistantStatus(int value);

    void setAgreeShowPolicyValue(boolean value);

    boolean isAgreeShowPolicy();

    void setContinuousPlay(boolean continuousPlay);

    boolean isContinuousPlay();

    CoursePurchaseAgreement getCoursePurchaseAgreement();

    boolean isSplashExist(String md5);

    Observable<SchoolToken> getSchoolToken(String name);

    Observable<HashMap<String, String>> getSchoolLocaleLanguage();

    Observable<ApiSignConfig> getApiSignConfig();

    /**
     * Extra params are varargs of Object, so callers may pass none or values of mixed types.
     */
    String getLocalHTML5Url(String url, Object... params);

    void saveApiToken(Context context, String token);

    void saveSchoolHistory(SiteInfo info);

    void saveSplash(String imageName);

    Observable<ApiSign> getApiSign();

    boolean isOpenStudentInfo();

    Observable<HashMap<String, String>> getIMSetting(String imEnabled);

    void enableIM();

    void disableIM();

    boolean isIMEnabled();

    boolean isStudyCenterEnabled(int type);

    Observable<List<AppChannel>> getAppChannels();

    <T> T getSetting(Type type);

    Observable<Boolean> sendSuggestion(String title, String content, String contact);

    boolean isVIPEnabled();

    Observable<SchoolConsult> getSchoolConsult();

    PluginInstalled getPluginInstalled();

    /**
     * This is the same PluginInstalled bean that getPluginInstalled returns synchronously, here
     * delivered through an Observable.
     */
    Observable<com.weldemex.kuozhi.core.bean.setting.PluginInstalled> getPluginsEnabled();

    void setPlayerConfig(PlayerConfig playerConfig);

    PlayerConfig getPlayerConfig();

    void resetPlayerConfig();

    void setPlayerMultiple(float multiple);

    void setPlayerRecycle();

    void setPlayerSingle();

    boolean isShowCourseNote();

    UserSettingBean getUserSettingFromLocal();

    /**
     * The raw Observable declares no item type, so subscribers receive Object and must cast
     * whatever is emitted.
     */
    Observable SyncSchoolConfig();

    void resetContinuousPlay();

    Observable<List<SchoolBanner>> getBanner();

    /**
     * An OkHttp ResponseBody is a one-shot stream that must be read once and closed; the cache
     * methods below take and return String, so its text is what would be stored.
     */
    Observable<ResponseBody> getDiscoverData();

    void saveDiscoverDataToCache(String data);

    String getDiscoverDataToCache();

    boolean isShowDiscovery();

    boolean isShowAllowAnonymousPreview();

    PaymentSetting getPaymentSettingSp();

    boolean isShowCourseQuestion();

    boolean isShowCourseThread();

    boolean isShowCourseReview();

    boolean isShowCourseStudentNum();

    boolean isShowClassroomQuestion();

    boolean isShowClassroomThread();

    boolean isShowClassroomReview();

    boolean isShowClassroomStudentNum();

    boolean isShowItemBankReview();
}

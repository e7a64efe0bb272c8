/*
 * Serves the school's settings and the user's choices from one private preferences file. It also
 * wraps each SchoolAPI call as an Observable composed with RxUtils.switch2Main. Calls to the
 * current school go through api(), which adds the app's token, while lookups for a host not yet
 * chosen build their own HttpUtils with that host as base URL. SyncSchoolConfig stores the whole
 * settings object, and section, flag and sectionAs read parts of it back, so every setting keeps
 * its default until a sync has run. Host, name, version and local URLs likewise read what
 * saveCurrentSiteInfo last stored.
 */
package com.weldemex.kuozhi.core.module.school.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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
import com.weldemex.kuozhi.core.module.school.dao.api.SchoolAPI;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The school's calls, and what the app keeps of the school: the current school and those chosen
 * before, the user's choices, and the settings synced from the school (one JSON object per section).
 */
public class SchoolServiceImpl implements ISchoolService {
    /**
     * Keys in school_config. SCHOOL, HISTORIES, SETTINGS, PLAYER_CONFIG and API_SIGN hold Gson
     * JSON, DISCOVER_CACHE holds a raw string, SPLASHES and ASSISTANT_STATUS hold string sets, and
     * IM_ENABLED holds a boolean.
     */
    private static final String SCHOOL = "school";
    private static final String HISTORIES = "histories";
    private static final String SETTINGS = "settings";
    private static final String DISCOVER_CACHE = "discover_cache";
    private static final String SPLASHES = "splashes";
    private static final String ASSISTANT_STATUS = "assistant_status";
    private static final String PLAYER_CONFIG = "player_config";
    private static final String API_SIGN = "api_sign";
    private static final String IM_ENABLED = "im_enabled";
    /**
     * Cap on kept histories; saveSchoolHistory trims the list to the newest ten.
     */
    private static final int MAX_HISTORIES = 10;

    /**
     * Looked up on each call rather than held, so it only needs WeldemexApp.app to be set by the
     * time a method runs.
     */
    private SharedPreferences sp() {
        return WeldemexApp.app.getSharedPreferences("school_config", Context.MODE_PRIVATE);
    }

    /**
     * Reads WeldemexApp.app.token at each call, so a changed token is used by the next request.
     */
    private SchoolAPI api() {
        return HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(SchoolAPI.class);
    }

    /**
     * Returns null when the key was never written; otherwise it parses the stored JSON as the
     * given type.
     */
    private <T> T read(String key, Type type) {
        String json = sp().getString(key, null);
        return json == null ? null : HttpUtils.getGson().fromJson(json, type);
    }

    private void write(String key, Object value) {
        sp().edit().putString(key, HttpUtils.getGson().toJson(value)).apply();
    }

    /**
     * Never returns null: a missing settings blob, a missing section or a section that is not an
     * object each give an empty JsonObject. Example: with {"vip":{"enabled":true}} stored, "vip"
     * gives {"enabled":true} and "course" gives {}.
     */
    private JsonObject section(String name) {
        JsonObject settings = read(SETTINGS, JsonObject.class);
        JsonElement section = settings == null ? null : settings.get(name);
        return section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
    }

    /**
     * A missing key or JSON null yields defaultValue; any other value is read with getAsBoolean.
     * Example: before any sync, flag("course", "showNote", true) returns true.
     */
    private boolean flag(String section, String key, boolean defaultValue) {
        JsonElement value = section(section).get(key);
        return value == null || value.isJsonNull() ? defaultValue : value.getAsBoolean();
    }

    /**
     * Because section never returns null, an empty section maps to a default instance of cls
     * rather than to null.
     */
    private <T> T sectionAs(String name, Class<T> cls) {
        return HttpUtils.getGson().fromJson(section(name), cls);
    }

    @Override
    public Observable<Boolean> registerDevice() {
        Context context = WeldemexApp.app;
        // The platform field reads like "android 13". version is the saved school's apiVersion,
        // which is null when no school has been saved.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return api().registerDevice(deviceId, "android " + Build.VERSION.RELEASE, getSchoolVersion())
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<SchoolResult> getSiteInfo(String host) {
        // Chains two requests: system info from host, then the site at the returned info.url with
        // no token. The SchoolResult carries only site.
        return getSystemInfo(host).flatMap(info -> getSchoolInfo(info, true)).map(site -> {
            SchoolResult result = new SchoolResult();
            result.site = site;
            return result;
        });
    }

    @Override
    public Observable<SystemInfo> getSystemInfo(String host) {
        // Uses its own HttpUtils based at host, not the shared one, and sends no token.
        return new HttpUtils().setBaseUrl(host).createApi(SchoolAPI.class).getSystemInfo()
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<SiteInfo> getSchoolSite_v3(String token) {
        // Unlike api(), this sends the token passed in rather than the app's.
        return HttpUtils.getInstance().addTokenHeader(token).createApi(SchoolAPI.class).getSite()
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<SiteInfo> getSchoolInfo(SystemInfo info, boolean isAnonymous) {
        HttpUtils http = new HttpUtils().setBaseUrl(info.url);
        // Only a non-anonymous lookup carries the app's token.
        if (!isAnonymous) {
            http.addTokenHeader(WeldemexApp.app.token);
        }
        return http.createApi(SchoolAPI.class).getSite().compose(RxUtils.switch2Main());
    }

    @Override
    public String getSchoolHost() {
        // getCurrentSchool never returns null, so with nothing saved this returns the field of an
        // empty SchoolInfo.
        return getCurrentSchool().host;
    }

    @Override
    public String getSchoolName() {
        return getCurrentSchool().name;
    }

    @Override
    public String getSchoolVersion() {
        // The SCHOOL entry holds JSON written from a SiteInfo. It is read back here as SiteInfo,
        // while getCurrentSchool reads the same JSON as SchoolInfo, where Gson fills only fields
        // whose names match.
        SiteInfo site = read(SCHOOL, SiteInfo.class);
        return site == null ? null : site.apiVersion;
    }

    @Override
    public SchoolInfo getCurrentSchool() {
        SchoolInfo school = read(SCHOOL, SchoolInfo.class);
        return school == null ? new SchoolInfo() : school;
    }

    @Override
    public void saveCurrentSiteInfo(SiteInfo info) {
        write(SCHOOL, info);
    }

    @Override
    public List<SchoolHistory> getSchoolHistories() {
        List<SchoolHistory> histories = read(HISTORIES, new TypeToken<List<SchoolHistory>>() {
        }.getType());
        return histories == null ? new ArrayList<>() : histories;
    }

    @Override
    public void saveSchoolHistory(SiteInfo info) {
        // Works on a fresh list loaded from storage; nothing is written until the end.
        List<SchoolHistory> histories = getSchoolHistories();
        for (Iterator<SchoolHistory> it = histories.iterator(); it.hasNext(); ) {
            // An entry with the same url is removed first, so a school appears once and moves to
            // the front. TextUtils.equals also treats two null urls as equal.
            if (TextUtils.equals(it.next().info.url, info.url)) {
                it.remove();
            }
        }
        SchoolHistory history = new SchoolHistory();
        history.info = info;
        history.time = System.currentTimeMillis();
        histories.add(0, history);
        // The list is kept newest first and capped at MAX_HISTORIES. Example: ten kept entries
        // plus a new url make eleven, and subList(0, 10) drops the oldest. Re-saving a url already
        // kept gives 9 + 1 = 10, so nothing is dropped.
        write(HISTORIES, histories.subList(0, Math.min(MAX_HISTORIES, histories.size())));
    }

    @Override
    public void setFirstLaunchPostThread(int value) {
        sp().edit().putInt("first_launch_post_thread", value).apply();
    }

    @Override
    public boolean isFirstLaunchPostThread() {
        // An absent key defaults to 1, so this reads true until any other value is set, for
        // example with setFirstLaunchPostThread(0).
        return sp().getInt("first_launch_post_thread", 1) == 1;
    }

    @Override
    public void setShowNewQuestionLabel(int value) {
        sp().edit().putInt("show_new_question_label", value).apply();
    }

    @Override
    public boolean isShowNewQuestionLabel() {
        return sp().getInt("show_new_question_label", 1) == 1;
    }

    @Override
    public void setShowAssistantStatus(int value) {
        // The stored set is copied before adding, because the set getStringSet returns must not be
        // changed in place. Values are kept as strings, so 3 is stored as "3".
        Set<String> shown = new HashSet<>(sp().getStringSet(ASSISTANT_STATUS, new HashSet<>()));
        shown.add(String.valueOf(value));
        sp().edit().putStringSet(ASSISTANT_STATUS, shown).apply();
    }

    @Override
    public boolean isShowAssistantStatus(int value) {
        // True only for values passed to setShowAssistantStatus; this class never removes one.
        return sp().getStringSet(ASSISTANT_STATUS, new HashSet<>()).contains(String.valueOf(value));
    }

    @Override
    public void setAgreeShowPolicyValue(boolean value) {
        sp().edit().putBoolean("agree_policy", value).apply();
    }

    @Override
    public boolean isAgreeShowPolicy() {
        return sp().getBoolean("agree_policy", false);
    }

    @Override
    public void setContinuousPlay(boolean continuousPlay) {
        sp().edit().putBoolean("continuous_play", continuousPlay).apply();
    }

    @Override
    public boolean isContinuousPlay() {
        // Defaults to true, and resetContinuousPlay removes the key so this returns to true.
        return sp().getBoolean("continuous_play", true);
    }

    @Override
    public void resetContinuousPlay() {
        sp().edit().remove("continuous_play").apply();
    }

    @Override
    public CoursePurchaseAgreement getCoursePurchaseAgreement() {
        return sectionAs("course_purchase_agreement", CoursePurchaseAgreement.class);
    }

    @Override
    public boolean isSplashExist(String md5) {
        // Matches the exact string stored by saveSplash, so callers must pass the same form to
        // both.
        return sp().getStringSet(SPLASHES, new HashSet<>()).contains(md5);
    }

    @Override
    public void saveSplash(String imageName) {
        Set<String> splashes = new HashSet<>(sp().getStringSet(SPLASHES, new HashSet<>()));
        splashes.add(imageName);
        sp().edit().putStringSet(SPLASHES, splashes).apply();
    }

    @Override
    public Observable<SchoolToken> getSchoolToken(String name) {
        return api().getSchoolToken(name).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<HashMap<String, String>> getSchoolLocaleLanguage() {
        return api().getLocaleLanguage().compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<ApiSignConfig> getApiSignConfig() {
        return api().getApiSignConfig().compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<ApiSign> getApiSign() {
        // Each sign received is also stored under API_SIGN; nothing in this class reads it back.
        return api().getApiSign().doOnNext(sign -> write(API_SIGN, sign)).compose(RxUtils.switch2Main());
    }

    @Override
    public String getLocalHTML5Url(String url, Object... params) {
        // Joins the school url and the formatted path with one slash. Example: url "course/%d"
        // with 5 gives the school url + "/course/5".
        return getCurrentSchool().url + "/" + String.format(url, params);
    }

    @Override
    public void saveApiToken(Context context, String token) {
        // Writes to a separate "token" preferences file of the given context, not to
        // school_config.
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", token).apply();
    }

    @Override
    public boolean isOpenStudentInfo() {
        return flag("user", "studentInfoEnabled", false);
    }

    @Override
    public Observable<HashMap<String, String>> getIMSetting(String imEnabled) {
        return api().getIMSetting(imEnabled).compose(RxUtils.switch2Main());
    }

    @Override
    public void enableIM() {
        sp().edit().putBoolean(IM_ENABLED, true).apply();
    }

    @Override
    public void disableIM() {
        sp().edit().putBoolean(IM_ENABLED, false).apply();
    }

    @Override
    public boolean isIMEnabled() {
        return sp().getBoolean(IM_ENABLED, false);
    }

    @Override
    public boolean isStudyCenterEnabled(int type) {
        // If no list has been synced, or the value is not an array, every type is enabled.
        // Otherwise only listed types pass: with [1, 3], type 3 gives true and type 2 gives false.
        JsonElement types = section("app").get("studyCenter");
        if (types == null || !types.isJsonArray()) {
            return true;
        }
        for (JsonElement t : (JsonArray) types) {
            if (t.getAsInt() == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<List<AppChannel>> getAppChannels() {
        return api().getAppChannels().compose(RxUtils.switch2Main());
    }

    @Override
    public <T> T getSetting(Type type) {
        // The section is named after the class's simple name. For example, a PaymentSetting class
        // reads the "PaymentSetting" section, not the "payment" section that getPaymentSettingSp
        // uses; other Type values use their toString.
        String name = type instanceof Class ? ((Class<?>) type).getSimpleName() : type.toString();
        return HttpUtils.getGson().fromJson(section(name), type);
    }

    @Override
    public Observable<Boolean> sendSuggestion(String title, String content, String contact) {
        return api().sendSuggestion(title, content, contact).compose(RxUtils.switch2Main());
    }

    @Override
    public boolean isVIPEnabled() {
        return flag("vip", "enabled", false);
    }

    @Override
    public Observable<SchoolConsult> getSchoolConsult() {
        return api().getSchoolConsult().compose(RxUtils.switch2Main());
    }

    @Override
    public PluginInstalled getPluginInstalled() {
        return sectionAs("plugins", PluginInstalled.class);
    }

    @Override
    public Observable<PluginInstalled> getPluginsEnabled() {
        return api().getPlugins().compose(RxUtils.switch2Main());
    }

    @Override
    public void setPlayerConfig(PlayerConfig playerConfig) {
        write(PLAYER_CONFIG, playerConfig);
    }

    @Override
    public PlayerConfig getPlayerConfig() {
        // With nothing stored this returns a new PlayerConfig with its defaults; resetPlayerConfig
        // brings it back to that state.
        PlayerConfig config = read(PLAYER_CONFIG, PlayerConfig.class);
        return config == null ? new PlayerConfig() : config;
    }

    @Override
    public void resetPlayerConfig() {
        sp().edit().remove(PLAYER_CONFIG).apply();
    }

    @Override
    public void setPlayerMultiple(float multiple) {
        // Reads, changes and writes back the stored config, so its other fields keep their values.
        PlayerConfig config = getPlayerConfig();
        config.multiple = multiple;
        setPlayerConfig(config);
    }

    @Override
    public void setPlayerRecycle() {
        PlayerConfig config = getPlayerConfig();
        // recycle and single are always set as a pair, so after either setter at most one of them
        // is true.
        config.recycle = true;
        config.single = false;
        setPlayerConfig(config);
    }

    @Override
    public void setPlayerSingle() {
        PlayerConfig config = getPlayerConfig();
        config.recycle = false;
        config.single = true;
        setPlayerConfig(config);
    }

    @Override
    public boolean isShowCourseNote() {
        return flag("course", "showNote", true);
    }

    @Override
    public UserSettingBean getUserSettingFromLocal() {
        return sectionAs("user", UserSettingBean.class);
    }

    /**
     * Fetches the school's settings and keeps them; emits them once kept.
     */
    @Override
    public Observable SyncSchoolConfig() {
        // Each response replaces the whole stored settings object, so a section the school stops
        // sending reverts to defaults on the next read.
        return api().getSettings().doOnNext(settings -> write(SETTINGS, settings)).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<List<SchoolBanner>> getBanner() {
        return api().getBanners().compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<ResponseBody> getDiscoverData() {
        return api().getDiscoverData().compose(RxUtils.switch2Main());
    }

    @Override
    public void saveDiscoverDataToCache(String data) {
        // Stored as given, with no parsing; getDiscoverDataToCache returns null until this has
        // run.
        sp().edit().putString(DISCOVER_CACHE, data).apply();
    }

    @Override
    public String getDiscoverDataToCache() {
        return sp().getString(DISCOVER_CACHE, null);
    }

    @Override
    public boolean isShowDiscovery() {
        // Like the other show flags here, this defaults to true when the school has not sent it;
        // isOpenStudentInfo and isVIPEnabled default to false instead.
        return flag("app", "showDiscovery", true);
    }

    @Override
    public boolean isShowAllowAnonymousPreview() {
        return flag("course", "allowAnonymousPreview", true);
    }

    @Override
    public PaymentSetting getPaymentSettingSp() {
        return sectionAs("payment", PaymentSetting.class);
    }

    @Override
    public boolean isShowCourseQuestion() {
        return flag("course", "showQuestion", true);
    }

    @Override
    public boolean isShowCourseThread() {
        return flag("course", "showThread", true);
    }

    @Override
    public boolean isShowCourseReview() {
        return flag("course", "showReview", true);
    }

    @Override
    public boolean isShowCourseStudentNum() {
        return flag("course", "showStudentNum", true);
    }

    @Override
    public boolean isShowClassroomQuestion() {
        return flag("classroom", "showQuestion", true);
    }

    @Override
    public boolean isShowClassroomThread() {
        return flag("classroom", "showThread", true);
    }

    @Override
    public boolean isShowClassroomReview() {
        return flag("classroom", "showReview", true);
    }

    @Override
    public boolean isShowClassroomStudentNum() {
        return flag("classroom", "showStudentNum", true);
    }

    @Override
    public boolean isShowItemBankReview() {
        return flag("itemBank", "showReview", true);
    }
}

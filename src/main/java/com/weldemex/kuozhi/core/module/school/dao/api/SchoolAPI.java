/*
 * Retrofit declarations for the school server, each returning an Observable. The base URL comes
 * from the HttpUtils that creates the API, so the relative paths resolve against whichever address
 * SchoolServiceImpl has set.
 */
package com.weldemex.kuozhi.core.module.school.dao.api;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.core.bean.app.AppChannel;
import com.weldemex.kuozhi.core.bean.school.ApiSign;
import com.weldemex.kuozhi.core.bean.school.ApiSignConfig;
import com.weldemex.kuozhi.core.bean.school.SchoolBanner;
import com.weldemex.kuozhi.core.bean.school.SchoolConsult;
import com.weldemex.kuozhi.core.bean.school.SchoolToken;
import com.weldemex.kuozhi.core.bean.school.SiteInfo;
import com.weldemex.kuozhi.core.bean.school.SystemInfo;
import com.weldemex.kuozhi.core.bean.setting.PluginInstalled;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The school's calls. system_info is asked of the school's address, the others of its API address.
 */
public interface SchoolAPI {

    @GET("system_info")
    Observable<SystemInfo> getSystemInfo();

    @GET("site")
    Observable<SiteInfo> getSite();

    /**
     * Sent as a form-encoded POST with the device id, platform and version fields.
     */
    @FormUrlEncoded
    @POST("devices")
    Observable<Boolean> registerDevice(@Field("deviceId") String deviceId, @Field("platform") String platform,
                                       @Field("version") String version);

    /**
     * name travels as a query parameter; the token comes back wrapped in SchoolToken.
     */
    @GET("school_token")
    Observable<SchoolToken> getSchoolToken(@Query("name") String name);

    @GET("locale_language")
    Observable<HashMap<String, String>> getLocaleLanguage();

    @GET("api_sign_config")
    Observable<ApiSignConfig> getApiSignConfig();

    @GET("api_sign")
    Observable<ApiSign> getApiSign();

    /**
     * imEnabled is sent as the enabled query parameter.
     */
    @GET("im_setting")
    Observable<HashMap<String, String>> getIMSetting(@Query("enabled") String imEnabled);

    @GET("app_channels")
    Observable<List<AppChannel>> getAppChannels();

    @FormUrlEncoded
    @POST("suggestions")
    Observable<Boolean> sendSuggestion(@Field("title") String title, @Field("content") String content,
                                       @Field("contact") String contact);

    @GET("consult")
    Observable<SchoolConsult> getSchoolConsult();

    @GET("plugins")
    Observable<PluginInstalled> getPlugins();

    /**
     * Kept as an untyped JsonObject so SchoolServiceImpl can store it whole and read its sections
     * by name.
     */
    @GET("settings")
    Observable<JsonObject> getSettings();

    @GET("banners")
    Observable<List<SchoolBanner>> getBanners();

    /**
     * Returned as a raw body, not parsed into any type.
     */
    @GET("discovery")
    Observable<ResponseBody> getDiscoverData();
}

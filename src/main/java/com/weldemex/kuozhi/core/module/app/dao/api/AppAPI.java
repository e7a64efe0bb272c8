/*
 * Retrofit endpoint for update checks: GET app_upgrade, sending code and every deviceParams entry
 * as query parameters.
 */
package com.weldemex.kuozhi.core.module.app.dao.api;

import com.weldemex.kuozhi.core.bean.app.AppUpdateInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface AppAPI {

    @GET("app_upgrade")
    Observable<AppUpdateInfo> upgrade(@Query("code") String code, @QueryMap Map<String, String> deviceParams);
}

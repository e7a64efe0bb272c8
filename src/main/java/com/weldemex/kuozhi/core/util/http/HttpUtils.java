/*
 * Configures one Retrofit API per call. getInstance starts from the current school's URL, the
 * setters adjust the base URL and headers, and createApi builds a client that stamps every header
 * on each request. All APIs share one OkHttpClient as their base and one Gson.
 */
package com.weldemex.kuozhi.core.util.http;

import com.google.gson.Gson;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit APIs of the current school (or of the address given), with the headers asked for.
 */
public class HttpUtils {
    public static final String TOKEN_HEADER = "X-Auth-Token";
    /**
     * Shared so each client derived by newBuilder reuses its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private String mBaseUrl;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public static HttpUtils getInstance() {
        return new HttpUtils().setBaseUrl(new SchoolServiceImpl().getCurrentSchool().url);
    }

    public static Gson getGson() {
        return GSON;
    }

    public HttpUtils setBaseUrl(String url) {
        // Retrofit needs a base URL ending in '/', so a base ending in /api becomes /api/. Null
        // stays null.
        mBaseUrl = url == null || url.endsWith("/") ? url : url + "/";
        return this;
    }

    public HttpUtils addTokenHeader(String token) {
        // A null token is sent as an empty header value rather than left out. The map keeps one
        // value per name, so a second call replaces the first.
        mHeaders.put(TOKEN_HEADER, token == null ? "" : token);
        return this;
    }

    public <T> T createApi(Class<T> cls) {
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // mHeaders is read when each request is made, so headers added after createApi still
            // reach that API's later requests.
            for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        }).build();
        // Retrofit rejects a null base URL, so this throws if no URL was set.
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(cls);
    }
}

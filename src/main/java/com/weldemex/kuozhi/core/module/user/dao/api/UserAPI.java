package com.weldemex.kuozhi.core.module.user.dao.api;

import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.user.UserResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface UserAPI {

    @GET("me")
    Observable<User> getLoginUser();

    @FormUrlEncoded
    @POST("login")
    Observable<UserResult> login(@Field("username") String username, @Field("password") String password);
}

/*
 * Retrofit declarations for the account: the current user, login, a profile update and an avatar
 * upload.
 */
package com.weldemex.kuozhi.core.module.user.dao.api;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.core.bean.app.http.ApiResponse1;
import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.user.UserResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import rx.Observable;

public interface UserAPI {

    @GET("me")
    Observable<User> getLoginUser();

    /**
     * FormUrlEncoded sends the fields as a form body.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<UserResult> login(@Field("username") String username, @Field("password") String password);

    /**
     * Any null argument is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("me/profile")
    Observable<ApiResponse1<User>> updateUserProfile(@Field("nickname") String nickname, @Field("gender") String gender,
                                                     @Field("signature") String signature, @Field("avatarId") String avatarId);

    /**
     * Multipart, so the body is the single part the caller builds.
     */
    @Multipart
    @POST("me/avatar")
    Observable<JsonObject> uploadAvatar(@Part MultipartBody.Part file);
}

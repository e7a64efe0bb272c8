package com.weldemex.kuozhi.core.module.user.dao.api;

import com.weldemex.kuozhi.core.bean.user.User;

import retrofit2.http.GET;
import rx.Observable;

public interface UserAPI {

    @GET("me")
    Observable<User> getLoginUser();
}

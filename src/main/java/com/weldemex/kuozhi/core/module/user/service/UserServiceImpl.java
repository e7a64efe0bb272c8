/*
 * Implements IUserService over UserAPI. getLoginUser uses the token passed in and login sends
 * none, while the profile and avatar calls read WeldemexApp.app.token at call time, so saveToken
 * must have run first. Every result goes through RxUtils.switch2Main.
 */
package com.weldemex.kuozhi.core.module.user.service;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.core.bean.app.http.ApiResponse1;
import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.user.dao.api.UserAPI;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

public class UserServiceImpl implements IUserService {

    @Override
    public Observable<User> getLoginUser(String token) {
        // The explicit token lets this call run with a token that has not yet been saved to
        // WeldemexApp.
        return HttpUtils.getInstance().addTokenHeader(token).createApi(UserAPI.class).getLoginUser()
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<UserResult> login(String username, String password) {
        return HttpUtils.getInstance().createApi(UserAPI.class).login(username, password).compose(RxUtils.switch2Main());
    }

    private UserAPI api() {
        return HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(UserAPI.class);
    }

    @Override
    public Observable<ApiResponse1<User>> updateUserProfile(String nickname, String gender, String signature, String avatarId) {
        return api().updateUserProfile(nickname, gender, signature, avatarId).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<JsonObject> uploadAvatar(File file) {
        // The part is named "file", keeps the file's own name and always declares image/jpeg;
        // OkHttp reads the file's bytes when the request body is written, not here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        return api().uploadAvatar(part).compose(RxUtils.switch2Main());
    }
}

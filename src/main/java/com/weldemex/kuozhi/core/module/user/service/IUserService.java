package com.weldemex.kuozhi.core.module.user.service;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.core.bean.app.http.ApiResponse1;
import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.user.UserResult;

import java.io.File;

import rx.Observable;

public interface IUserService {

    Observable<User> getLoginUser(String token);

    Observable<UserResult> login(String username, String password);

    /** The logged-in user's profile; an avatar id comes from uploadAvatar, null keeps the avatar. */
    Observable<ApiResponse1<User>> updateUserProfile(String nickname, String gender, String signature, String avatarId);

    /** Uploads a picture for the avatar; the answer holds its "id". */
    Observable<JsonObject> uploadAvatar(File file);
}

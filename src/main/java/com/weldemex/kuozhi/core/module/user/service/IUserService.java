package com.weldemex.kuozhi.core.module.user.service;

import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.user.UserResult;

import rx.Observable;

public interface IUserService {

    Observable<User> getLoginUser(String token);

    Observable<UserResult> login(String username, String password);
}

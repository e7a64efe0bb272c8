package com.weldemex.kuozhi.core.module.user.service;

import com.weldemex.kuozhi.core.bean.user.User;

import rx.Observable;

public interface IUserService {

    Observable<User> getLoginUser(String token);
}

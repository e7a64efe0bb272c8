package com.weldemex.kuozhi.core.module.user.service;

import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.user.dao.api.UserAPI;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import rx.Observable;

public class UserServiceImpl implements IUserService {

    @Override
    public Observable<User> getLoginUser(String token) {
        return HttpUtils.getInstance().addTokenHeader(token).createApi(UserAPI.class).getLoginUser()
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<UserResult> login(String username, String password) {
        return HttpUtils.getInstance().createApi(UserAPI.class).login(username, password).compose(RxUtils.switch2Main());
    }
}

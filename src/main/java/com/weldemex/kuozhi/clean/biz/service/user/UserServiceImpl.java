/*
 * Carries out UserService's account deletion and password check calls over Retrofit. Each method
 * builds a fresh API from HttpUtils with the app's current token as a header and makes its call.
 * It then switches the answer to the main thread through RxUtils before handing back the
 * Observable. No state is held between calls.
 */
package com.weldemex.kuozhi.clean.biz.service.user;

import com.weldemex.kuozhi.clean.bean.AccountDestroyInfo;
import com.weldemex.kuozhi.clean.bean.ApplyAccountDestroy;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public class UserServiceImpl implements UserService {

    /**
     * Apply, cancel and read all use the same path and are told apart by POST, DELETE and GET.
     */
    interface AccountApi {

        @FormUrlEncoded
        @POST("me/account_destroy")
        Observable<ApplyAccountDestroy> applyAccountDestroy(@Field("reason") String reason);

        @DELETE("me/account_destroy")
        Observable<Boolean> cancelAccountDestroy();

        @GET("me/account_destroy")
        Observable<AccountDestroyInfo> getUserAccountDestroyInfo();

        @FormUrlEncoded
        @POST("me/password_check")
        Observable<Boolean> accountPasswordValidate(@Field("password") String encryptedPassword);
    }

    /**
     * Built on every call rather than kept, so the token is read from the app each time a call is
     * made.
     */
    private AccountApi api() {
        return HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(AccountApi.class);
    }

    @Override
    public Observable<ApplyAccountDestroy> applyAccountDestroy(String reason) {
        return api().applyAccountDestroy(reason).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<Boolean> cancelAccountDestroy() {
        return api().cancelAccountDestroy().compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<AccountDestroyInfo> getUserAccountDestroyInfo() {
        return api().getUserAccountDestroyInfo().compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<Boolean> accountPasswordValidate(String encryptedPassword) {
        return api().accountPasswordValidate(encryptedPassword).compose(RxUtils.switch2Main());
    }
}

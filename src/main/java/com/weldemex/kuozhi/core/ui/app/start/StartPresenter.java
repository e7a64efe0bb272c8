/*
 * Runs the start screen's network steps and reports each result to the view. getSystemInfo checks
 * a host, and the SystemInfo it returns feeds either getSchoolInfo or getSchoolAndUserInfo; the
 * second pairs the site with the logged-in user in one UserResult. The three school requests go
 * through SchoolSubscriber, which shows failures in the school error dialog, dismisses the loading
 * dialog when a call ends, and registers each subscription in the set that unsubscribe clears.
 * mobileRegisterInstalled is separate: it registers the device once a school is current.
 */
package com.weldemex.kuozhi.core.ui.app.start;

import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.bean.school.SiteInfo;
import com.weldemex.kuozhi.core.bean.school.SystemInfo;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.app.service.AppServiceImpl;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.module.user.service.IUserService;
import com.weldemex.kuozhi.core.module.user.service.UserServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import java.net.HttpURLConnection;

import retrofit2.HttpException;
import rx.Observable;

/**
 * Checks the school address, then fetches the school (and the user, when logged in). Any failure is
 * shown as the school error; the loading dialog closes when a call ends.
 */
public class StartPresenter extends BaseRecyclePresenter<StartContract.View> implements StartContract.Presenter {
    private final ISchoolService mSchoolService = new SchoolServiceImpl();
    private final IUserService mUserService = new UserServiceImpl();

    public StartPresenter(StartContract.View view) {
        super(view);
    }

    @Override
    public void getSystemInfo(String host) {
        mSchoolService.getSystemInfo(host).subscribe(new SchoolSubscriber<SystemInfo>() {
            @Override
            public void onNext(SystemInfo systemInfo) {
                getView().checkSchoolHostSuccess(systemInfo);
            }
        });
    }

    @Override
    public void getSchoolInfo(SystemInfo systemInfo) {
        mSchoolService.getSchoolInfo(systemInfo, true).subscribe(new SchoolSubscriber<SiteInfo>() {
            @Override
            public void onNext(SiteInfo siteInfo) {
                getView().getSchoolInfoSuc(siteInfo);
            }
        });
    }

    @Override
    public void getSchoolAndUserInfo(SystemInfo systemInfo) {
        // The token is read once, so the user request and the returned result carry the same
        // value.
        String token = WeldemexApp.app.token;
        // flatMap fetches the user only after the site succeeds, so a site failure skips the user
        // call and goes straight to onError. An HTTP 401 from the user call becomes a null user,
        // so the start goes on as logged out; every other user error still reaches the error
        // dialog.
        mSchoolService.getSchoolInfo(systemInfo, false)
                .flatMap(site -> mUserService.getLoginUser(token)
                        .onErrorResumeNext(e -> isUnauthorized(e) ? Observable.just(null) : Observable.error(e))
                        .map(user -> {
                            // With a rejected token the result holds the site, a null user and the
                            // token that was sent.
                            UserResult result = new UserResult();
                            result.site = site;
                            result.user = user;
                            result.token = token;
                            return result;
                        }))
                .subscribe(new SchoolSubscriber<UserResult>() {
                    @Override
                    public void onNext(UserResult userResult) {
                        getView().getSchoolAndUserInfoSuc(userResult);
                    }
                });
    }

    private static boolean isUnauthorized(Throwable e) {
        // True only for a Retrofit HttpException with code 401; network failures are not
        // HttpException and give false.
        return e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    @Override
    public void mobileRegisterInstalled() {
        // the device is registered with a school: before one is chosen, at a later start
        if (mSchoolService.getCurrentSchool().isNull()) {
            // With no current school there is nothing to register the device with, so no request
            // is made.
            return;
        }
        mSchoolService.registerDevice().subscribe(new BaseSubscriber<Boolean>(false) {
            @Override
            public void onNext(Boolean registered) {
                // The equals call copes with a null result; only a true result marks the device as
                // registered, so false or null leaves the flag unset.
                if (Boolean.TRUE.equals(registered)) {
                    new AppServiceImpl().setDeviceRegistered();
                }
            }
        });
    }

    /**
     * This is an inner class so that it can reach the presenter's subscription set and view.
     */
    private class SchoolSubscriber<T> extends BaseSubscriber<T> {

        SchoolSubscriber() {
            // Using the presenter's set means unsubscribe cancels any school request still
            // running.
            super(mSubscriptions);
        }

        @Override
        public void onError(ErrorResult.Error error) {
            // Every school-step failure shows the same dialog with the server's message.
            getView().showSchoolErrorDlg(error.message);
        }

        @Override
        public void onFinish() {
            getView().dismissLoadingDialog();
        }
    }
}

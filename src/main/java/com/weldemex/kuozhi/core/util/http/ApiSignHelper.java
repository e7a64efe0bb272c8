package com.weldemex.kuozhi.core.util.http;

import com.weldemex.kuozhi.core.bean.school.ApiSign;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

import rx.Observable;

/**
 * Asks the school whether its API calls are to be signed and, if so, fetches the signing key, which
 * the school service keeps. The callback tells whether that went through.
 */
public class ApiSignHelper {

    public static void check(CheckCallback callback) {
        ISchoolService schoolService = new SchoolServiceImpl();
        schoolService.getApiSignConfig()
                .flatMap(config -> config.enable ? schoolService.getApiSign() : Observable.just((ApiSign) null))
                .subscribe(new BaseSubscriber<ApiSign>(false) {
                    private boolean mSuccess;

                    @Override
                    public void onNext(ApiSign apiSign) {
                        mSuccess = true;
                    }

                    @Override
                    public void onFinish() {
                        callback.onChecked(mSuccess);
                    }
                });
    }

    public interface CheckCallback {
        void onChecked(boolean isSuc);
    }
}

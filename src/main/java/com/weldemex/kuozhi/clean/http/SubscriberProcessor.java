package com.weldemex.kuozhi.clean.http;

import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import rx.Subscriber;

/**
 * A subscriber of the older screens: a failed call becomes the school's error, then its message, which is
 * shown unless a subclass takes it.
 */
public class SubscriberProcessor<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        onError(BaseSubscriber.toError(e));
    }

    public void onError(ErrorResult.Error error) {
        onError(error.message);
    }

    public void onError(String message) {
        ToastUtils.showShort(message);
    }
}

package com.weldemex.kuozhi.core.util.http;

import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Turns a failed call into the school's error (or a network error), shows its message unless told not
 * to, and calls onFinish after the last item or the error.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    public static final int NETWORK_ERROR = 8;
    private final boolean mShowError;

    public BaseSubscriber() {
        this(true);
    }

    public BaseSubscriber(boolean showError) {
        mShowError = showError;
    }

    public BaseSubscriber(CompositeSubscription subscriptions) {
        this(true);
        subscriptions.add(this);
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public final void onError(Throwable e) {
        onError(toError(e));
        onFinish();
    }

    public void onError(ErrorResult.Error error) {
        if (mShowError && error.message != null) {
            ToastUtils.showShort(error.message);
        }
    }

    public void onFinish() {
    }

    public static ErrorResult.Error toError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            try {
                ErrorResult result = HttpUtils.getGson().fromJson(http.response().errorBody().string(), ErrorResult.class);
                if (result != null && result.error != null) {
                    return result.error;
                }
            } catch (IOException | RuntimeException ignored) {
                // not the school's error body: the status line is the message
            }
            return new ErrorResult.Error(http.code(), http.message());
        }
        if (e instanceof IOException) {
            return new ErrorResult.Error(NETWORK_ERROR, "网络连接失败");
        }
        return new ErrorResult.Error(0, String.valueOf(e.getMessage()));
    }
}

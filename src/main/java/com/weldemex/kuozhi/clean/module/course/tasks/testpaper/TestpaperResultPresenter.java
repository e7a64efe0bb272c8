/*
 * subscribe shows loading, then fetches the result for the id given at construction, using the
 * user's token. On the main thread it either hides loading and renders the result, or shows the
 * error view when the call fails. The subscription is kept in a CompositeSubscription so that
 * unsubscribe can drop it.
 */
package com.weldemex.kuozhi.clean.module.course.tasks.testpaper;

import com.weldemex.kuozhi.clean.api.TestpaperApi;
import com.weldemex.kuozhi.clean.bean.test.TestpaperResult;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads the result of a paper for its screen.
 */
public class TestpaperResultPresenter implements TestpaperResultContract.Presenter {
    private final TestpaperResultContract.View mView;
    private final int mResultId;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public TestpaperResultPresenter(TestpaperResultContract.View view, int resultId) {
        mView = view;
        mResultId = resultId;
    }

    @Override
    public void subscribe() {
        mView.showLoading();
        mSubscriptions.add(HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(TestpaperApi.class)
                .getTestpaperResult(mResultId).compose(RxUtils.switch2Main())
                .subscribe(new SubscriberProcessor<TestpaperResult>() {
                    @Override
                    public void onNext(TestpaperResult testpaperResult) {
                        mView.hideLoading();
                        mView.renderTestpaperResult(testpaperResult);
                    }

                    // Overriding the message form stops SubscriberProcessor's toast; the screen
                    // shows its error state instead.
                    @Override
                    public void onError(String message) {
                        mView.showError();
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes what was added but leaves the composite open, so a later subscribe
        // can still add to it.
        mSubscriptions.clear();
    }
}

/*
 * Fetches the logged-in user's live lessons of today with the app-wide token and hands the list to
 * the view through getMyLiveSuc. In onFinish the view closes its loading dialog. The subscriber is
 * built with the presenter's mSubscriptions.
 */
package com.weldemex.kuozhi.core.ui.study;

import com.weldemex.kuozhi.core.bean.study.task.MyLive;
import com.weldemex.kuozhi.core.module.study.course.service.CourseServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import java.util.List;

/**
 * subscribe loads the user's live lessons of today; the view's dismissLoadingDialog then ends the
 * refresh.
 */
public class StudyPresenter extends BaseRecyclePresenter<StudyContract.View> implements StudyContract.Presenter {

    public StudyPresenter(StudyContract.View view) {
        super(view);
    }

    @Override
    public void subscribe() {
        // A new CourseServiceImpl is made on each call, and the token is read from WeldemexApp at
        // call time.
        new CourseServiceImpl().getMyTodayLives(WeldemexApp.app.token).subscribe(new BaseSubscriber<List<MyLive>>(mSubscriptions) {
            @Override
            public void onNext(List<MyLive> lives) {
                // The list is passed on exactly as the service emits it.
                getView().getMyLiveSuc(lives);
            }

            @Override
            public void onFinish() {
                getView().dismissLoadingDialog();
            }
        });
    }
}

/*
 * Contract of the paper result screen: the view shows loading, an error or the result. The
 * presenter only has BasePresenter's subscribe and unsubscribe.
 */
package com.weldemex.kuozhi.clean.module.course.tasks.testpaper;

import com.weldemex.kuozhi.clean.bean.test.TestpaperResult;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;

public interface TestpaperResultContract {

    interface View {

        void renderTestpaperResult(TestpaperResult testpaperResult);

        void showLoading();

        void hideLoading();

        void showError();
    }

    interface Presenter extends BasePresenter {
    }
}

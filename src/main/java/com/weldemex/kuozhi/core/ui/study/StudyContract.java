/*
 * Pairs the study page's view, which is handed the user's live lessons through getMyLiveSuc, with
 * a presenter that adds nothing to the base presenter contract.
 */
package com.weldemex.kuozhi.core.ui.study;

import com.weldemex.kuozhi.core.bean.study.task.MyLive;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.IBaseView;

import java.util.List;

public interface StudyContract {

    interface View extends IBaseView {

        void getMyLiveSuc(List<MyLive> liveList);
    }

    interface Presenter extends IBasePresenter {
    }
}

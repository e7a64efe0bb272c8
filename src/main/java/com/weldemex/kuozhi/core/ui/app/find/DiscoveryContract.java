/*
 * The discover page's view and presenter contract: the presenter loads a list from the cache or
 * the network, and the view shows that list, the school name or the failure.
 */
package com.weldemex.kuozhi.core.ui.app.find;

import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.IBaseView;

import java.util.List;

public interface DiscoveryContract {

    interface View extends IBaseView {

        void showSchoolName(String schoolName);

        void setDiscoveryListView(List<DiscoverItemRes> discoverItemResList);

        void getDiscoveryDataFail(ErrorResult.Error error);
    }

    interface Presenter extends IBasePresenter {

        void getDiscoveryData();

        void getDiscoveryDataFormCache();
    }
}

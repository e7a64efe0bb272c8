/*
 * Ties the start screen's view to its presenter. Each presenter request answers through its own
 * view callback: system info through checkSchoolHostSuccess, school info through getSchoolInfoSuc,
 * and school with user through getSchoolAndUserInfoSuc. Any failure comes back through
 * showSchoolErrorDlg.
 */
package com.weldemex.kuozhi.core.ui.app.start;

import com.weldemex.kuozhi.core.bean.school.SiteInfo;
import com.weldemex.kuozhi.core.bean.school.SystemInfo;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.IBaseView;

public interface StartContract {

    interface View extends IBaseView {

        void checkSchoolHostSuccess(SystemInfo systemInfo);

        void getSchoolInfoSuc(SiteInfo siteInfo);

        void getSchoolAndUserInfoSuc(UserResult userResult);

        void showSchoolErrorDlg(String message);
    }

    interface Presenter extends IBasePresenter {

        void getSystemInfo(String host);

        void getSchoolInfo(SystemInfo systemInfo);

        void getSchoolAndUserInfo(SystemInfo systemInfo);

        void mobileRegisterInstalled();
    }
}

/*
 * Pairs the profile screen with its presenter. The view shows a user, upload results and a loading
 * dialog; the presenter loads and edits the profile and uploads an avatar.
 */
package com.weldemex.zhixiang.core.ui.setting;

import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;

public interface UserProfileContract {

    interface View {

        void showUserProfile(User user);

        /**
         * Gets the upload outcome together with a url.
         */
        void checkUploadStatus(boolean isSuccess, String url);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    interface Presenter extends IBasePresenter {

        void getLoginUser();

        void updateUserProfile(String username, String gender, String avatarId, String signature);

        void uploadAvatar(java.io.File file);
    }
}

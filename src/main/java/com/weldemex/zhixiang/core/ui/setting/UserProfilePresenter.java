/*
 * Presenter for the profile screen: it sends the screen's requests to IUserService and passes the
 * results back through the view's showUserProfile and checkUploadStatus methods, or shows them as
 * toasts. Each call subscribes on its own, and only the login-user request is tied to the
 * presenter's mSubscriptions.
 */
package com.weldemex.zhixiang.core.ui.setting;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.core.bean.app.http.ApiResponse1;
import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.module.user.service.IUserService;
import com.weldemex.kuozhi.core.module.user.service.UserServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;
import com.google.gson.JsonObject;

import java.io.File;

public class UserProfilePresenter extends BaseRecyclePresenter<UserProfileContract.View> implements UserProfileContract.Presenter {

    private final IUserService mUserService = new UserServiceImpl();

    public UserProfilePresenter(UserProfileContract.View view) {
        super(view);
    }

    @Override
    public void getLoginUser() {
        // The token comes from the application object, and the subscription is registered in
        // mSubscriptions along with the others this presenter holds.
        mUserService.getLoginUser(WeldemexApp.app.token).subscribe(new BaseSubscriber<User>(mSubscriptions) {
            @Override
            public void onNext(User user) {
                getView().showUserProfile(user);
            }
        });
    }

    @Override
    public void updateUserProfile(String username, String gender, String avatarId, String signature) {
        // The service takes the signature before the avatar id, so the arguments are passed in a
        // different order from this method's parameters.
        mUserService.updateUserProfile(username, gender, signature, avatarId).subscribe(new BaseSubscriber<ApiResponse1<User>>() {
            @Override
            public void onNext(ApiResponse1<User> userApiResponse) {
                // The server's error message is shown when it is not empty; any other response,
                // including one with an error object but no message, counts as success.
                if (userApiResponse.error != null && !StringUtils.isEmpty(userApiResponse.error.message)) {
                    ToastUtils.showShort(userApiResponse.error.message);
                } else {
                    ToastUtils.showShort("更新成功");
                }
            }
        });
    }

    @Override
    public void uploadAvatar(File file) {
        // The loading dialog opened here is closed in onFinish.
        getView().showLoadingDialog();
        mUserService.uploadAvatar(file).subscribe(new BaseSubscriber<JsonObject>(true) {
            @Override
            public void onNext(JsonObject jsonObject) {
                // A response without an "id" member leaves the view untouched, so mCurrentFileId
                // keeps its earlier value and the preview is not changed.
                if (jsonObject == null || jsonObject.get("id") == null) {
                    return;
                }
                getView().checkUploadStatus(true, jsonObject.get("id").getAsString());
            }

            @Override
            public void onFinish() {
                getView().dismissLoadingDialog();
            }
        });
    }
}

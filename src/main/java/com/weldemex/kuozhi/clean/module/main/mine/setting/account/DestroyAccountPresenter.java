/*
 * Runs the destroy-account requests through UserService and reports each outcome to the view,
 * turning failures into the same calls with false. applyDestroy and getDestroyInfo show a loading
 * dialog first and dismiss it on error or completion; cancelDestroy shows none. The view is set
 * once in the constructor and is used by every callback.
 */
package com.weldemex.kuozhi.clean.module.main.mine.setting.account;

import com.weldemex.kuozhi.clean.bean.AccountDestroyInfo;
import com.weldemex.kuozhi.clean.bean.ApplyAccountDestroy;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.clean.biz.service.user.UserService;
import com.weldemex.kuozhi.clean.biz.service.user.UserServiceImpl;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;

/**
 * @Description :注销帐号的Presenter
 */
public class DestroyAccountPresenter implements DestroyAccountContract.Presenter {

    private DestroyAccountContract.View mView;

    private UserService userService;

    DestroyAccountPresenter(DestroyAccountContract.View view) {
        mView = view;
        // Each presenter creates its own service, like AccountValidateDialog does.
        userService = new UserServiceImpl();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void applyDestroy(String destroyReason) {
        // The loading dialog stays up until onError or onCompleted dismisses it.
        mView.showLoadingDialog("");
        userService.applyAccountDestroy(destroyReason)
                .subscribe(new SubscriberProcessor<ApplyAccountDestroy>() {
                    @Override
                    public void onNext(ApplyAccountDestroy aBoolean) {
                        super.onNext(aBoolean);
                        // Success is reported as true whatever the returned ApplyAccountDestroy
                        // holds; receiving a value is taken as success.
                        mView.applyDestroySuccess(true);
                    }

                    @Override
                    public void onError(ErrorResult.Error error) {
                        super.onError(error);
                        // On failure the dialog is dismissed here, since onCompleted is not
                        // reached on an error.
                        mView.applyDestroySuccess(false);
                        mView.dismissLoadingDialog("");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissLoadingDialog("");
                    }
                });
    }

    @Override
    public void cancelDestroy() {
        userService.cancelAccountDestroy()
                .subscribe(new SubscriberProcessor<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // The service's Boolean is passed through unchanged, so a false reply
                        // leads the view down the same path as an error.
                        mView.cancelDestroySuccess(aBoolean);
                    }

                    @Override
                    public void onError(ErrorResult.Error error) {
                        super.onError(error);
                        mView.cancelDestroySuccess(false);
                    }
                });

    }

    @Override
    public void getDestroyInfo() {
        mView.showLoadingDialog("");
        userService.getUserAccountDestroyInfo()
                .subscribe(new SubscriberProcessor<AccountDestroyInfo>() {
                    @Override
                    public void onNext(AccountDestroyInfo info) {
                        super.onNext(info);
                        // The info decides which layout the view shows and supplies the agreement
                        // text.
                        mView.initAccountDestroyView(info);
                    }

                    @Override
                    public void onError(ErrorResult.Error error) {
                        super.onError(error);
                        mView.dismissLoadingDialog("");
                        mView.showToast("帐号注销状态获取失败！");
                        // Without the status the screen cannot pick a layout, so it shows a toast
                        // and closes the view instead of staying open.
                        mView.close();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissLoadingDialog("");
                    }
                });
    }
}

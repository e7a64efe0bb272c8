/*
 * Declares the two sides of the destroy-account screen. The presenter starts the three server
 * actions, and the view receives their results.
 */
package com.weldemex.kuozhi.clean.module.main.mine.setting.account;

import com.weldemex.kuozhi.clean.bean.AccountDestroyInfo;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;

/**
 * @Description :注销帐号的契约类
 */
public interface DestroyAccountContract {
    /**
     * Each method receives the outcome of the matching presenter call.
     */
    interface View extends BaseView<Presenter>{

        /**
         * 申请注销帐号结束
         * @param success
         */
        void applyDestroySuccess(boolean success);

        /**
         * 撤销注销帐号结束
         * @param success
         */
        void cancelDestroySuccess(boolean success);

        /**
         * 初始化注销帐号视图
         * @param data
         */
        void initAccountDestroyView(AccountDestroyInfo data);
    }

    /**
     * Each method starts an asynchronous request whose outcome is delivered through View.
     */
    interface Presenter extends BasePresenter{

        /**
         * 申请注销帐号
         */
        void applyDestroy(String destroyReason);

        /**
         * 取消注销帐号
         */
        void cancelDestroy();

        /**
         * 获取用户的注销信息
         */
        void getDestroyInfo();
    }
}

/*
 * Contract of order confirmation: the presenter loads the order info and places the order. The
 * view toggles a progress dialog, shows the price, and can show a message and close.
 */
package com.weldemex.kuozhi.clean.module.order.confirm;

import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;

public interface ConfirmOrderContract {

    interface View extends BaseView<Presenter> {

        void showProcessDialog(boolean show);

        void showPriceView(OrderInfo orderInfo);

        void showToastAndFinish(String message);
    }

    interface Presenter extends BasePresenter {

        void createOrder(OrderInfo orderInfo);
    }
}

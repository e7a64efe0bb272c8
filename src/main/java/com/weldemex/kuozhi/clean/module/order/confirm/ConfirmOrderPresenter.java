/*
 * Each call builds a fresh OrderApi with the current token and posts its form fields as strings;
 * answers arrive on the main thread through RxUtils. Failures reach the view through
 * SubscriberProcessor's message form. A failed info load closes the screen with the message, while
 * a failed order only shows it.
 */
package com.weldemex.kuozhi.clean.module.order.confirm;

import com.weldemex.kuozhi.clean.api.OrderApi;
import com.weldemex.kuozhi.clean.bean.Order;
import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;
import com.weldemex.pay.PayClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The order of a course plan: subscribe asks the school what it would be; createOrder places it and
 * hands it to payment.
 */
public class ConfirmOrderPresenter implements ConfirmOrderContract.Presenter {
    private final ConfirmOrderContract.View mView;
    private final int mCourseSetId;
    private final int mCourseId;

    public ConfirmOrderPresenter(ConfirmOrderContract.View view, int courseSetId, int courseId) {
        mView = view;
        mCourseSetId = courseSetId;
        mCourseId = courseId;
    }

    protected OrderApi api() {
        return HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(OrderApi.class);
    }

    @Override
    public void subscribe() {
        Map<String, String> params = new HashMap<>();
        params.put("targetType", "course");
        // Ints are sent as strings by prefixing an empty string, so course id 12 becomes "12".
        params.put("targetId", "" + mCourseId);
        api().postVipOrderInfo(params).compose(RxUtils.switch2Main()).subscribe(new SubscriberProcessor<OrderInfo>() {
            @Override
            public void onNext(OrderInfo orderInfo) {
                mView.showProcessDialog(false);
                mView.showPriceView(orderInfo);
            }

            @Override
            public void onError(String message) {
                mView.showProcessDialog(false);
                mView.showToastAndFinish(message);
            }
        });
    }

    @Override
    public void createOrder(OrderInfo orderInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("targetType", orderInfo.targetType);
        params.put("targetId", "" + orderInfo.targetId);
        // Quantity and unit are sent only together, and only when both are set. An info with num 0
        // sends just the target type and id.
        if (orderInfo.num != 0 && orderInfo.unit != null) {
            params.put("num", "" + orderInfo.num);
            params.put("unit", orderInfo.unit);
        }
        mView.showProcessDialog(true);
        api().createOrder(params).compose(RxUtils.switch2Main()).subscribe(new SubscriberProcessor<Order>() {
            @Override
            public void onNext(Order order) {
                mView.showProcessDialog(false);
                // Payment reports whether the order was paid. Either way the screen closes with a
                // message: the paid one, or one naming the order number as submitted but not yet
                // paid.
                PayClient.pay(order.sn, paid -> mView.showToastAndFinish(paid ? "支付成功" : "订单" + order.sn + "已提交，尚未支付"));
            }

            @Override
            public void onError(String message) {
                mView.showProcessDialog(false);
                // Unlike a failed load, a failed order keeps the screen open, so the user can try
                // again.
                mView.showToast(message);
            }
        });
    }

    @Override
    public void unsubscribe() {
    }
}

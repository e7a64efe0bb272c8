/*
 * Requests the price details of a VIP order and feeds them to the confirmation view. subscribe
 * builds the request parameters from the level id and the optional quantity and unit, then sends
 * them with the app token on an IO thread. The result is delivered on the main thread, where the
 * view hides its progress dialog and either shows the price or shows a message and closes.
 */
package com.weldemex.kuozhi.clean.module.vip.order;

import android.text.TextUtils;

import com.weldemex.kuozhi.clean.api.OrderApi;
import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.core.util.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderContract;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderPresenter;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmVIPOrderPresenter extends ConfirmOrderPresenter {

    private int mLevelId;
    private ConfirmOrderContract.View mView;
    private int mNum;
    private String mUnit;
    private Subscription mSubscription;

    public ConfirmVIPOrderPresenter(ConfirmOrderContract.View view, int levelId, int num, String unit) {
        // The base constructor receives 0 for both numbers; the request in subscribe is built only
        // from this class's own fields.
        super(view, 0, 0);
        mLevelId = levelId;
        mNum = num;
        mUnit = unit;
        mView = view;
    }

    @Override
    public void subscribe() {
        Map<String, String> params = new HashMap<>();
        params.put("targetType", "vip");
        params.put("targetId", "" + mLevelId);
        // Quantity and unit are sent together or not at all: num 3 with unit month adds num=3 and
        // unit=month, while num 0 or an empty or null unit leaves just targetType and targetId.
        if (mNum != 0 && !TextUtils.isEmpty(mUnit)) {
            params.put("num", "" + mNum);
            params.put("unit", "" + mUnit);
        }
        mSubscription = HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(OrderApi.class)
                .postVipOrderInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<OrderInfo>() {
                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        mView.showProcessDialog(false);
                        // A null result still hides the dialog but leaves the price area
                        // untouched.
                        if (orderInfo != null) {
                            mView.showPriceView(orderInfo);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mView.showProcessDialog(false);
                        mView.showToastAndFinish(message);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Called when the screen is destroyed: a request still running no longer reaches it.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}

/*
 * Reads the course set id and course id from the intent, each defaulting to 0, and hands them to a
 * ConfirmOrderPresenter, which loads the order info at once. The presenter calls back
 * showPriceView, which fills the title, quantity and price and keeps the info. The pay button
 * sends that kept info back to createOrder.
 */
package com.weldemex.kuozhi.clean.module.order.confirm;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;

/**
 * Order confirmation: what is bought, how much of it and the price; confirming places the order.
 */
public class ConfirmOrderActivity extends ToolbarBaseActivity<ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {
    public static final String COURSE_SET_ID = "course_set_id";
    public static final String COURSE_ID = "course_id";

    private TextView tvTitle;
    private TextView tvNum;
    private TextView tvPrice;
    private OrderInfo mOrderInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        setTitle(R.string.confirm_order_title);
        initView();
        initData();
    }

    protected void initView() {
        tvTitle = findViewById(R.id.tv_order_title);
        tvNum = findViewById(R.id.tv_order_num);
        tvPrice = findViewById(R.id.tv_order_price);
        // Taps made before the order info arrives do nothing, because mOrderInfo is still null.
        findViewById(R.id.tv_confirm_pay).setOnClickListener(v -> {
            if (mOrderInfo != null) {
                mPresenter.createOrder(mOrderInfo);
            }
        });
    }

    protected void initData() {
        mPresenter = new ConfirmOrderPresenter(this, getIntent().getIntExtra(COURSE_SET_ID, 0),
                getIntent().getIntExtra(COURSE_ID, 0));
        mPresenter.subscribe();
    }

    @Override
    public void showProcessDialog(boolean show) {
        if (show) {
            showLoadingDialog("");
        } else {
            dismissLoadingDialog("");
        }
    }

    @Override
    public void showPriceView(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        tvTitle.setText(orderInfo.title);
        // A quantity of 0 leaves the text empty. Otherwise the number is followed by a unit: num 2
        // with unit "year" gives "2 " plus the year text, and any other unit takes the month text.
        tvNum.setText(orderInfo.num == 0 ? "" : orderInfo.num + " " + getString("year".equals(orderInfo.unit)
                ? R.string.vip_unit_year : R.string.vip_unit_month));
        // With no price the text stays empty; otherwise it is the price with its unit.
        tvPrice.setText(orderInfo.totalPrice == null ? "" : orderInfo.totalPrice.getPriceWithUnit());
    }

    @Override
    public void showToastAndFinish(String message) {
        showToast(message);
        finish();
    }
}

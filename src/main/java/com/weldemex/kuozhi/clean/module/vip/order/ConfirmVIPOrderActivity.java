/*
 * Confirms an order for a VIP level on top of the generic order confirmation screen. Callers start
 * it through launch, and onCreate copies the level, quantity and unit out of the Intent. initData
 * then shows the level icon and starts a ConfirmVIPOrderPresenter with those values, which fetches
 * and shows the price.
 */
package com.weldemex.kuozhi.clean.module.vip.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderActivity;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ConfirmVIPOrderActivity extends ConfirmOrderActivity {

    public static final String VIP_LEVEL = "vip_level";
    public static final String VIP_ORDER_NUM = "vip_order_num";
    public static final String VIP_ORDER_UNIT = "vip_order_unit";
    private ImageView ivVipIcon;
    private VipLevel mVipLevel;

    private int mNum;
    private String mUnit;

    public static void launch(Context context, VipLevel vipLevel, int num, String unit) {
        Intent intent = new Intent(context, ConfirmVIPOrderActivity.class);
        intent.putExtra(VIP_LEVEL, vipLevel);
        intent.putExtra(VIP_ORDER_NUM, num);
        intent.putExtra(VIP_ORDER_UNIT, unit);
        context.startActivity(intent);
    }

    /**
     * Without a quantity or unit, onCreate reads mNum as 0 and mUnit as null, so the presenter
     * sends only the level.
     */
    public static void launch(Context context, VipLevel vipLevel) {
        Intent intent = new Intent(context, ConfirmVIPOrderActivity.class);
        intent.putExtra(VIP_LEVEL, vipLevel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set should the base
        // setup call the overridden initView or initData.
        mVipLevel = (VipLevel) getIntent().getSerializableExtra(VIP_LEVEL);
        mNum = getIntent().getIntExtra(VIP_ORDER_NUM, 0);
        mUnit = getIntent().getStringExtra(VIP_ORDER_UNIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ivVipIcon = findViewById(R.id.iv_vip_icon);
        super.initView();
    }

    @Override
    protected void initData() {
        ImageLoader.getInstance().displayImage(mVipLevel.getIcon(), ivVipIcon, WeldemexApp.app.mVipIconOptions);
        // The presenter is created and subscribed here, so the price request starts as soon as the
        // data step runs.
        mPresenter = new ConfirmVIPOrderPresenter(this, mVipLevel.id, mNum, mUnit);
        mPresenter.subscribe();
    }

}

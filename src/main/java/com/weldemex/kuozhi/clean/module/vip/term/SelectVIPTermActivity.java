/*
 * Lets the user pick a term for a VIP level before ordering it. init reads the stored VIP setting,
 * whose buy type picks the term labels, the quantity for each term and the three prices, and fills
 * the panel with one clickable row per term. A click on a row marks it and remembers its index;
 * the confirm button then turns that index into a quantity and a unit and opens
 * ConfirmVIPOrderActivity. The title says buy when the buy type extra is buy and renew otherwise.
 */
package com.weldemex.kuozhi.clean.module.vip.term;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.seting.VIPSetting;
import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;
import com.weldemex.kuozhi.clean.module.vip.order.ConfirmVIPOrderActivity;
import com.weldemex.kuozhi.clean.utils.biz.SettingHelper;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SelectVIPTermActivity extends ToolbarBaseActivity {

    private static final String MONTH = "month";
    private static final String YEAR = "year";
    private static final String YEAR_AND_MONTH = "year_and_month";

    public static final String VIP_BUY_TYPE = "vip_buy_type";
    public static final String VIP_LEVEL = "vip_level";

    private String mVipBuyType;
    private VipLevel mVipLevel;

    private ImageView ivVipIcon;
    private LinearLayout llVipSelectTermPanel;
    private TextView tvConfirmBuyVip;
    private TextView tvVipName;

    private String[] mVipTerms;
    /**
     * Holds one price per row, so each term array used below may have at most three entries; row i
     * shows mVipPrices[i].
     */
    private String[] mVipPrices = new String[3];
    private int[] mVipNums;
    private VIPSetting mVipSetting;
    /**
     * -1 means no term has been chosen yet; the confirm button does nothing until a row is
     * clicked.
     */
    private int mCurrentVipTermIndex = -1;

    public static void launch(Context context, VipLevel vipLevel, String vipBuyType) {
        Intent intent = new Intent(context, SelectVIPTermActivity.class);
        intent.putExtra(VIP_LEVEL, vipLevel);
        intent.putExtra(VIP_BUY_TYPE, vipBuyType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_vip_term);
        mVipLevel = (VipLevel) getIntent().getSerializableExtra(VIP_LEVEL);
        mVipBuyType = getIntent().getStringExtra(VIP_BUY_TYPE);
        init();
        setTitle(getTitle(mVipBuyType));
    }

    private void init() {
        tvVipName = findViewById(R.id.tv_vip_name);
        llVipSelectTermPanel = findViewById(R.id.ll_vip_select_term_panel);
        tvConfirmBuyVip = findViewById(R.id.tv_confirm_buy);
        ivVipIcon = findViewById(R.id.iv_vip_icon);
        tvVipName.setText(mVipLevel.getName());
        mVipSetting = SettingHelper.getSetting(VIPSetting.class, this, "vip_setting");
        // Each case fills terms, quantities and prices in the same order. For month the prices
        // come from getPriceWithUnit with no count, then 3 and 12; for year with no count, then 2
        // and 3; for year and month, two monthly prices and then one yearly price.
        switch (mVipSetting.getBuyType()) {
            case MONTH:
                mVipTerms = getResources().getStringArray(R.array.vip_month);
                mVipNums = getResources().getIntArray(R.array.vip_month_num);
                mVipPrices[0] = mVipLevel.getMonthPrice().getPriceWithUnit();
                mVipPrices[1] = mVipLevel.getMonthPrice().getPriceWithUnit(3);
                mVipPrices[2] = mVipLevel.getMonthPrice().getPriceWithUnit(12);
                break;
            case YEAR:
                mVipTerms = getResources().getStringArray(R.array.vip_year);
                mVipNums = getResources().getIntArray(R.array.vip_year_num);
                mVipPrices[0] = mVipLevel.getYearPrice().getPriceWithUnit();
                mVipPrices[1] = mVipLevel.getYearPrice().getPriceWithUnit(2);
                mVipPrices[2] = mVipLevel.getYearPrice().getPriceWithUnit(3);
                break;
            case YEAR_AND_MONTH:
                mVipTerms = getResources().getStringArray(R.array.vip_year_and_month);
                mVipNums = getResources().getIntArray(R.array.vip_year_and_month_num);
                mVipPrices[0] = mVipLevel.getMonthPrice().getPriceWithUnit();
                mVipPrices[1] = mVipLevel.getMonthPrice().getPriceWithUnit(3);
                mVipPrices[2] = mVipLevel.getYearPrice().getPriceWithUnit();
                break;
            default:
                break;
        }
        for (int i = 0; i < mVipTerms.length; i++) {
            // Rows are inflated with attachToRoot false and added by hand, so their order in the
            // panel matches the term index.
            View view = LayoutInflater.from(this).inflate(R.layout.item_select_vip_term, llVipSelectTermPanel, false);
            TextView tvVIPTerm = view.findViewById(R.id.tv_vip_term);
            tvVIPTerm.setText(mVipTerms[i]);
            TextView tvVIPTermPrice = view.findViewById(R.id.tv_vip_term_price);
            tvVIPTermPrice.setText(mVipPrices[i]);
            llVipSelectTermPanel.addView(view);
            view.setOnClickListener(getVipTermListener());
        }
        ImageLoader.getInstance().displayImage(mVipLevel.getIcon(), ivVipIcon, WeldemexApp.app.mVipIconOptions);
        tvConfirmBuyVip.setOnClickListener(getVipOrderInfoListener());
    }

    private View.OnClickListener getVipTermListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click re-tags each row with its position and resets its background before
                // the clicked row is marked, so the tag read below is always the row's index and
                // only one row looks checked.
                ViewGroup parent = (LinearLayout) v.getParent();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.select_vip_term_bg_normal));
                    parent.getChildAt(i).setTag(i);
                }
                // The confirm button gets its active colour once any term is chosen.
                tvConfirmBuyVip.setBackgroundColor(getResources().getColor(R.color.secondary3_color));
                v.setBackground(getResources().getDrawable(R.drawable.select_vip_term_bg_checked));
                mCurrentVipTermIndex = (int) v.getTag();
            }
        };
    }

    private View.OnClickListener getVipOrderInfoListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentVipTermIndex >= 0) {
                    String unit;
                    int num = mVipNums[mCurrentVipTermIndex];
                    // For month or year the setting's buy type is itself the unit. For the mixed
                    // type, rows 0 and 1 are monthly and row 2 is yearly, matching the prices set
                    // in init. Example: with the mixed type, row 2 gives unit year and num
                    // mVipNums[2].
                    if (MONTH.equals(mVipSetting.getBuyType()) || YEAR.equals(mVipSetting.getBuyType())) {
                        unit = mVipSetting.getBuyType();
                    } else {
                        if (mCurrentVipTermIndex == 0 || mCurrentVipTermIndex == 1) {
                            unit = MONTH;
                        } else {
                            unit = YEAR;
                        }
                    }
                    ConfirmVIPOrderActivity.launch(SelectVIPTermActivity.this, mVipLevel, num, unit);
                }
            }
        };
    }

    /**
     * Any value other than buy, including null, gives the renew title.
     */
    private String getTitle(String vipBuyType) {
        return "buy".equals(vipBuyType) ? getString(R.string.buy_vip) : getString(R.string.renew_vip);
    }
}

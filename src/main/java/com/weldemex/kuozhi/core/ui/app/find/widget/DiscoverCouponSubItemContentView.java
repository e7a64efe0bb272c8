package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;

/**
 * One coupon: its value (a discount in tenths, or money off), its name and what it is for, and, when
 * asked, until when it holds.
 */
public class DiscoverCouponSubItemContentView extends FrameLayout {

    public DiscoverCouponSubItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(DiscoverItemRes.Coupon.ItemsBean coupon, boolean showDeadline) {
        String rate = "discount".equals(coupon.type)
                ? getContext().getString(R.string.coupon_discount, coupon.rate)
                : getContext().getString(R.string.coupon_minus, coupon.rate);
        ((TextView) findViewById(R.id.tv_coupon_rate)).setText(rate);
        ((TextView) findViewById(R.id.tv_coupon_name)).setText(coupon.name);
        ((TextView) findViewById(R.id.tv_coupon_target)).setText(coupon.targetName);
        TextView deadline = findViewById(R.id.tv_coupon_deadline);
        deadline.setText(getContext().getString(R.string.coupon_deadline, coupon.deadline));
        deadline.setVisibility(showDeadline ? VISIBLE : GONE);
    }
}

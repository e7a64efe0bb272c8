/*
 * Shows the coupon section of the discover page. onFinishInflate finds the title and sets up the
 * horizontal list once the layout's children exist; setData later fills both, or hides the whole
 * section when there is no coupon data.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.ui.app.find.adapter.DiscoverCouponItemAdapter;

/**
 * The coupons section: its title and the coupons in a row.
 */
public class DiscoverCouponView extends LinearLayout {
    /**
     * Set in onFinishInflate, so setData must not run before the layout has been inflated.
     */
    private TextView mTitleView;
    private DiscoverCouponItemAdapter mAdapter;

    public DiscoverCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitleView = findViewById(R.id.tvCouponTitle);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter is kept so that each setData call only swaps its items and never rebuilds
        // the list.
        recyclerView.setAdapter(mAdapter = new DiscoverCouponItemAdapter(getContext()));
    }

    public void setData(DiscoverItemRes.Coupon coupon) {
        // No coupon data hides the section with GONE, so it takes no space and shows no empty
        // title or row.
        if (coupon == null) {
            setVisibility(GONE);
            return;
        }
        // Visibility is set back because a view hidden by an earlier null response may get data
        // later.
        setVisibility(VISIBLE);
        mTitleView.setText(coupon.title);
        mAdapter.setData(coupon.items);
    }
}

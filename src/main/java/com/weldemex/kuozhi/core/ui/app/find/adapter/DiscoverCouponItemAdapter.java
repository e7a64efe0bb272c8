/*
 * Lists the coupons of one discovery coupon section. It inflates one sub-item layout per coupon
 * and passes each coupon to that row's DiscoverCouponSubItemContentView with the flag set to true.
 * setData keeps the caller's own list rather than a copy and rebinds every row.
 */
package com.weldemex.kuozhi.core.ui.app.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverCouponSubItemContentView;

import java.util.List;

public class DiscoverCouponItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Null until setData is called; getItemCount then reports 0, so no binding happens.
     */
    private List<DiscoverItemRes.Coupon.ItemsBean> mItems;

    public DiscoverCouponItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DiscoverItemRes.Coupon.ItemsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(mContext).inflate(R.layout.item_discover_coupon_subitem, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates this adapter's
        // ViewHolder.
        DiscoverItemRes.Coupon.ItemsBean itemsBean = mItems.get(position);
        ((ViewHolder) holder).discoverCouponSubItemContentView.setData(itemsBean, true);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DiscoverCouponSubItemContentView discoverCouponSubItemContentView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The content view is found by the flContent id inside the inflated sub-item layout.
            discoverCouponSubItemContentView = itemView.findViewById(R.id.flContent);

        }
    }

}

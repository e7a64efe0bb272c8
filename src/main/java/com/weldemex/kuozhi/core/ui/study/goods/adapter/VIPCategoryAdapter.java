/*
 * Lists VIP levels by name and colors the selected row in the main color, with every other row in
 * a neutral font color. Row 0 starts out selected.
 */
package com.weldemex.kuozhi.core.ui.study.goods.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;

public class VIPCategoryAdapter extends BaseQuickAdapter<VipLevel, BaseViewHolder> {

    private int mSelectedPosition = 0;

    public VIPCategoryAdapter() {
        super(R.layout.item_goods_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipLevel item) {
        holder.setText(R.id.tv_category_name, item.getName());
        // The check uses the holder's layout position, so the highlight follows the position and
        // not the level object.
        if (holder.getLayoutPosition() == mSelectedPosition) {
            holder.setTextColor(R.id.tv_category_name, ColorUtils.getColor(R.color.main_color));
        } else {
            holder.setTextColor(R.id.tv_category_name, ColorUtils.getColor(R.color.font_333333));
        }
    }

    public void setSelected(int position) {
        this.mSelectedPosition = position;
        // Rebinding every row lets the previously selected row lose its highlight while the new
        // row gains it.
        notifyDataSetChanged();
    }
}

/*
 * Binds item bank exercise projects into list cards and supports paging through a load-more
 * module. The card uses the same view ids as the course cards. convert hides the VIP tag, the
 * discount label and the plan name, none of which these entries fill, then sets the price and
 * binds the cover and title.
 */
package com.weldemex.kuozhi.core.ui.study.goods.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.module.Constants;

public class CategoryItemBankAdapter extends BaseQuickAdapter<ItemBankExercisesProject, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public CategoryItemBankAdapter(Context context) {
        super(R.layout.find_card_item_layout_bank_liner);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemBankExercisesProject item) {
        holder.setVisible(R.id.tv_vip_free, false);
        holder.setGone(R.id.eslv_discount, true);
        setPriceView(holder, item);
        onBindView(holder, item);
    }

    private void setPriceView(BaseViewHolder holder, ItemBankExercisesProject item) {
        // A positive price shows price2's amount-with-unit text in the price view and clears the
        // unit view. Zero or less shows the free label in the primary color.
        if (item.getPrice() > 0) {
            holder.setText(R.id.card_price, item.getPrice2().getAmountWithUnit());
            holder.setTextColor(R.id.card_price, ColorUtils.getColor(R.color.secondary_color));
            holder.setText(R.id.card_unit, "");
            holder.setTextColor(R.id.card_unit, ColorUtils.getColor(R.color.secondary_color));
        } else {
            holder.setText(R.id.card_price, StringUtils.getString(R.string.price_free));
            holder.setText(R.id.card_unit, "");
            holder.setTextColor(R.id.card_price, ColorUtils.getColor(R.color.primary_color));
        }
    }

    private void onBindView(BaseViewHolder holder, ItemBankExercisesProject item) {
        ImageView imageView = holder.getView(R.id.card_cover);
        // The cover uses the same image options as course covers. The plan-name view is set
        // invisible, so it keeps its space but shows nothing.
        GlideApp.with(mContext).load(item.getCover().large).apply(Constants.IMAGE_COURSE_OPTION).into(imageView);
        holder.setText(R.id.card_title, item.getTitle());
        holder.setVisible(R.id.tv_plane_name, false);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

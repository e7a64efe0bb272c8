/*
 * Binds question bank exercise items into paged cards showing a cover, a title and a price. For
 * each row, convert hides the discount view, then sets the price text, and last loads the cover
 * and sets the title.
 */
package com.weldemex.zhixiang.core.ui.study.goods.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.zhixiang.commonlib.utils.GlideApp;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.zhixiang.core.module.Constants;

public class CategoryItemBankAdapter extends BaseQuickAdapter<ItemBankExercisesProject, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public CategoryItemBankAdapter(Context context) {
        super(R.layout.find_card_item_layout_bank_liner);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBankExercisesProject item) {
        // This adapter never shows the discount view, so it is hidden on every row.
        helper.setGone(R.id.eslv_discount, true);
        setPriceView(helper, item);
        onBindView(helper, item);
    }

    private void setPriceView(BaseViewHolder helper, ItemBankExercisesProject item) {
        // Any price above zero shows getPrice2's amount with its unit; zero or below shows the
        // free label, resolved here as a string. card_unit is cleared in both branches so recycled
        // rows keep no old unit.
        if (item.getPrice() > 0) {
            helper.setText(R.id.card_price, item.getPrice2().getAmountWithUnit());
            helper.setText(R.id.card_unit, "");
        } else {
            helper.setText(R.id.card_price, StringUtils.getString(R.string.price_free));
            helper.setText(R.id.card_unit, "");
        }
    }

    private void onBindView(BaseViewHolder helper, ItemBankExercisesProject item) {
        ImageView imageView = helper.getView(R.id.card_cover);
        GlideApp.with(mContext)
                .load(item.getCover().large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into(imageView);
        helper.setText(R.id.card_title, item.getTitle());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

/*
 * Binds classroom entries into list cards and supports paging through a load-more module. For each
 * row, convert sets the VIP and certificate markers, loads the large cover image and fills the
 * title, then hands the student count and the price to two helpers. Whether the count is shown
 * depends on a school setting, read through a service object that each adapter instance creates
 * for itself.
 */
package com.weldemex.kuozhi.core.ui.study.goods.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

public class CategoryClassroomAdapter extends BaseQuickAdapter<ClassroomBean, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;
    private final ISchoolService mSchoolService = new SchoolServiceImpl();

    public CategoryClassroomAdapter(Context context) {
        super(R.layout.find_card_item_layout_classroom_liner);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassroomBean item) {
        // setVisible(false) leaves the VIP tag invisible but still taking space, while setGone on
        // the certificate icon removes it from the layout.
        holder.setVisible(R.id.tv_vip_free, item.vipLevelId > 0);
        holder.setGone(R.id.tv_certificateIcon, !item.hasCertificate);
        ImageView imageView = holder.getView(R.id.card_cover);
        GlideApp.with(mContext).load(item.cover.large).apply(Constants.IMAGE_CLASSROOM_OPTION).into(imageView);
        holder.setText(R.id.card_title, item.title);
        setStudentNumView(holder, item.studentNum);
        setPriceView(holder, item);
    }

    private void setStudentNumView(BaseViewHolder holder, int studentNum) {
        // Both branches set the visibility, so a recycled card that was hidden for an earlier row
        // is shown again when the setting allows it.
        if (mSchoolService.isShowClassroomStudentNum()) {
            holder.setVisible(R.id.card_num, true);
            holder.setText(R.id.card_num, studentNum + "");
        } else {
            holder.setGone(R.id.card_num, true);
        }
    }

    private void setPriceView(BaseViewHolder holder, ClassroomBean item) {
        // A positive price fills the amount and unit views separately from price2; zero or less
        // shows the free label in the primary color and empties the unit text.
        if (item.price > 0) {
            holder.setText(R.id.card_price, item.price2.getAmountText());
            holder.setTextColor(R.id.card_price, ColorUtils.getColor(R.color.secondary_color));
            holder.setText(R.id.card_unit, item.price2.getUnit());
            holder.setTextColor(R.id.card_unit, ColorUtils.getColor(R.color.secondary_color));
        } else {
            holder.setText(R.id.card_price, R.string.price_free);
            holder.setTextColor(R.id.card_price, ColorUtils.getColor(R.color.primary_color));
            holder.setText(R.id.card_unit, "");
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}

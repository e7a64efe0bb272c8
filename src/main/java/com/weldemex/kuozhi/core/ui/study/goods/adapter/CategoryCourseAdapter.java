/*
 * Binds course plans into list cards and supports paging through a load-more module. convert takes
 * the cover, title, prices and discount from the plan's course set, and the plan title, VIP level,
 * student count and live status from the plan itself. It passes each part to a helper that updates
 * one or two views. Each helper that toggles a view sets its visibility on every path, because a
 * recycled holder may still carry the state of an earlier row.
 */
package com.weldemex.kuozhi.core.ui.study.goods.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.bean.study.courseset.CourseSet;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.ui.widget.ESLabelView;

public class CategoryCourseAdapter extends BaseQuickAdapter<CourseProject, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    private final ISchoolService mSchoolService = new SchoolServiceImpl();

    public CategoryCourseAdapter(Context context) {
        super(R.layout.find_card_item_layout_course_liner);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseProject item) {
        ImageView imageView = holder.getView(R.id.card_cover);
        GlideApp.with(mContext).load(item.courseSet.cover.large).apply(Constants.IMAGE_COURSE_OPTION).into(imageView);
        holder.setText(R.id.card_title, item.courseSet.title);
        // This view shows the plan's own title, which is separate from the course set title above
        // it.
        holder.setText(R.id.tv_plane_name, item.getTitle());
        setVipFreeView(holder, item);
        setStudentNumView(holder, item.studentNum);
        setPriceView(holder, item.courseSet);
        setDiscountView(holder, item.courseSet);
        setLiveStatus(holder, item);
    }

    private void setVipFreeView(BaseViewHolder holder, CourseProject item) {
        // The tag appears only for a positive VIP level; when hidden it stays invisible and keeps
        // its space.
        holder.setVisible(R.id.tv_vip_free, item.vipLevelId > 0);
    }

    private void setStudentNumView(BaseViewHolder holder, int studentNum) {
        // The count is shown only while the school setting for course student counts is on;
        // otherwise the view is gone.
        if (mSchoolService.isShowCourseStudentNum()) {
            holder.setVisible(R.id.card_num, true);
            holder.setText(R.id.card_num, studentNum + "");
        } else {
            holder.setGone(R.id.card_num, true);
        }
    }

    private void setPriceView(BaseViewHolder holder, CourseSet courseSet) {
        // Equal min and max means one price for every plan. Otherwise the minimum's
        // getAmountWithUnit text is shown, e.g. min 10 and max 30 take the last branch.
        if (courseSet.minCoursePrice == courseSet.maxCoursePrice) {
            // With a single price, a positive value puts minCoursePrice2's price-with-unit text in
            // the price view alone and clears the unit view. Zero shows the free label in the
            // primary color, e.g. min and max both 0 take the free branch.
            if (courseSet.minCoursePrice > 0) {
                holder.setText(R.id.card_price, courseSet.minCoursePrice2.getPriceWithUnit());
                holder.setTextColor(R.id.card_price, ColorUtils.getColor(R.color.secondary_color));
                holder.setText(R.id.card_unit, "");
                holder.setTextColor(R.id.card_unit, ColorUtils.getColor(R.color.secondary_color));
            } else {
                holder.setText(R.id.card_price, R.string.price_free);
                holder.setTextColor(R.id.card_price, ColorUtils.getColor(R.color.primary_color));
                holder.setText(R.id.card_unit, "");
            }
        } else {
            holder.setText(R.id.card_price, courseSet.minCoursePrice2.getAmountWithUnit());
            holder.setTextColor(R.id.card_price, ColorUtils.getColor(R.color.secondary_color));
            holder.setText(R.id.card_unit, "");
            holder.setTextColor(R.id.card_unit, ColorUtils.getColor(R.color.secondary_color));
        }
    }

    private void setDiscountView(BaseViewHolder holder, CourseSet courseSet) {
        ESLabelView eslv_discount = holder.getView(R.id.eslv_discount);
        // The outline rectangle is twice the view's height, so its lower rounded corners fall
        // outside the view and clipping rounds only the top two corners, with an 8dp radius. The
        // provider is replaced on every bind.
        eslv_discount.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() * 2, ConvertUtils.dp2px(8));
            }
        });
        eslv_discount.setClipToOutline(true);
        // Only values strictly between 0 and 10 show the label, e.g. 8 renders as "8 " followed by
        // the coupon string, while 0 and 10 hide it.
        if (courseSet.discount > 0 && courseSet.discount < 10) {
            eslv_discount.setVisibility(View.VISIBLE);
            eslv_discount.setText(courseSet.discount + " " + mContext.getResources().getString(R.string.label_coupon));
        } else {
            eslv_discount.setVisibility(View.GONE);
        }
    }

    private void setLiveStatus(BaseViewHolder holder, CourseProject item) {
        // The icon is made visible first because a recycled holder may still have it gone from a
        // row with an unmatched status. Each of the four known status strings picks its own
        // drawable, and any other value hides the icon again.
        holder.setVisible(R.id.iv_live_status, true);
        if (StringUtils.equals(item.getLiveStatus(), "ahead")) {
            holder.setImageResource(R.id.iv_live_status, R.drawable.ic_course_status_ahead);
        } else if (StringUtils.equals(item.getLiveStatus(), "living")) {
            holder.setImageResource(R.id.iv_live_status, R.drawable.ic_course_status_living);
        } else if (StringUtils.equals(item.getLiveStatus(), "end")) {
            holder.setImageResource(R.id.iv_live_status, R.drawable.ic_course_status_end);
        } else if (StringUtils.equals(item.getLiveStatus(), "hasReplay")) {
            holder.setImageResource(R.id.iv_live_status, R.drawable.ic_course_status_hasreplay);
        } else {
            holder.setGone(R.id.iv_live_status, true);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

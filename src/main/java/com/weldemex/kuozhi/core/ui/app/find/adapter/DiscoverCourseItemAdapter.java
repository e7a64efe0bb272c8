/*
 * Binds one course entry of a discovery section into a view holder supplied by
 * BaseDiscoverCourseClassroomItemAdapter, which also supplies mContext, mSchoolService and
 * getItemViewType. onBindView fills in the cover, the set and plan titles and the click target,
 * then passes the same holder to helpers for the student count, price, discount label and live
 * badge. The count, discount and live helpers set visibility as well as content, so a recycled
 * holder does not keep a view shown for an earlier item. Two branches depend on
 * CompatibleUtils.isSupportVersion: where a tap leads, and whether the live badge can appear at
 * all.
 */
package com.weldemex.kuozhi.core.ui.app.find.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes.CourseClassroom.ItemsBean;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.kuozhi.core.ui.study.goods.GoodsActivity;
import com.weldemex.kuozhi.core.util.CompatibleUtils;

public class DiscoverCourseItemAdapter extends BaseDiscoverCourseClassroomItemAdapter {

    public DiscoverCourseItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(ViewHolder holder, int position, ItemsBean itemBean) {
        ItemsBean.CourseSetBean courseSet = itemBean.courseSet;
        GlideApp.with(mContext)
                .load(courseSet.cover.large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into(holder.coverView);
        holder.tvName.setText(courseSet.title);
        holder.tvPlaneName.setText(itemBean.title);
        // When isSupportVersion accepts JELLY_BEAN_MR1, a tap opens the goods page keyed by the
        // item's goods and specs ids. Otherwise it opens the course set page with the set id, this
        // plan's id and the "learn" tag.
        holder.itemView.setOnClickListener(v -> {
            if (CompatibleUtils.isSupportVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                GoodsActivity.launch(mContext, itemBean.getGoodsId(), itemBean.getSpecsId());
            } else {
                CourseSetActivity.launch(mContext, courseSet.id, itemBean.id, "learn");
            }
        });
        // The count becomes text by concatenation, so a count of 0 still shows "0"; only the
        // school setting can hide it.
        setStudentNumView(holder, itemBean.studentNum + "");
        setPriceView(holder, courseSet);
        setDiscountView(holder, courseSet, position);
        // When isSupportVersion rejects Q, the badge is hidden outright and the live status string
        // is never read.
        if (CompatibleUtils.isSupportVersion(Build.VERSION_CODES.Q)) {
            setLiveStatus(holder, itemBean);
        } else {
            holder.ivLiveStatus.setVisibility(View.GONE);
        }
    }

    /**
     * For type 1 the outline rectangle is twice the label's height. Its two lower rounded corners
     * fall outside the view, so clipping rounds only the top corners, with an 8dp radius. For
     * example, a 40px-high label gets an outline ending at 80px.
     */
    private void setDiscountView(ViewHolder holder, ItemsBean.CourseSetBean courseSet, int position) {
        if (getItemViewType(position) == 1) {
            holder.eslvDiscount.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() * 2, ConvertUtils.dp2px(8));
                }
            });
        }
        // Clipping is turned on for every view type; types other than 1 clip to whatever outline
        // provider the label already has.
        holder.eslvDiscount.setClipToOutline(true);
        // discount must parse as a number. Only values strictly between 0 and 10 show the label:
        // "8.5" shows "8.5 " followed by the coupon text, while "0", "10" or "12" hide it.
        if (Float.parseFloat(courseSet.discount) > 0 && Float.parseFloat(courseSet.discount) < 10) {
            holder.eslvDiscount.setVisibility(View.VISIBLE);
            holder.eslvDiscount.setText(courseSet.discount
                    + " " + mContext.getResources().getString(R.string.label_coupon));
        } else {
            holder.eslvDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * The school setting decides visibility on every bind. Text is written only when the view is
     * shown, so a hidden view can still hold an earlier item's count.
     */
    private void setStudentNumView(ViewHolder holder, String studentNum) {
        if (mSchoolService.isShowCourseStudentNum()) {
            holder.studentNumView.setVisibility(View.VISIBLE);
            holder.studentNumView.setText(studentNum);
        } else {
            holder.studentNumView.setVisibility(View.GONE);
        }
    }

    private void setPriceView(ViewHolder holder, ItemsBean.CourseSetBean courseSet) {
        // When the minimum and maximum prices are equal, one price is shown, or the "free" text
        // when it is not above 0. Otherwise getAmountWithUnit formats the range. The unit view is
        // always cleared.
        if (courseSet.minCoursePrice == courseSet.maxCoursePrice) {
            if (courseSet.minCoursePrice > 0) {
                holder.priceView.setText(courseSet.minCoursePrice2.getPriceWithUnit());
                holder.unitView.setText("");
                holder.priceView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
                holder.unitView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
            } else {
                holder.priceView.setText(mContext.getResources().getString(R.string.price_free));
                holder.unitView.setText("");
                holder.priceView.setTextColor(mContext.getResources().getColor(R.color.primary_color));
            }
        } else {
            holder.priceView.setText(courseSet.minCoursePrice2.getAmountWithUnit());
            holder.unitView.setText("");
            holder.priceView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
            holder.unitView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
        }
    }

    /**
     * Each of the four known status strings picks its own badge. Any other value hides the badge,
     * including null, because StringUtils.equals compares nulls without throwing. Visibility is
     * set first so that a badge hidden for a previous item comes back.
     */
    private void setLiveStatus(ViewHolder holder, ItemsBean itemBean) {
        holder.ivLiveStatus.setVisibility(View.VISIBLE);
        if (StringUtils.equals(itemBean.getLiveStatus(), "ahead")) {
            holder.ivLiveStatus.setImageResource(R.drawable.ic_course_status_ahead);
        } else if (StringUtils.equals(itemBean.getLiveStatus(), "living")) {
            holder.ivLiveStatus.setImageResource(R.drawable.ic_course_status_living);
        } else if (StringUtils.equals(itemBean.getLiveStatus(), "end")) {
            holder.ivLiveStatus.setImageResource(R.drawable.ic_course_status_end);
        } else if (StringUtils.equals(itemBean.getLiveStatus(), "hasReplay")) {
            holder.ivLiveStatus.setImageResource(R.drawable.ic_course_status_hasreplay);
        } else {
            holder.ivLiveStatus.setVisibility(View.GONE);
        }
    }
}

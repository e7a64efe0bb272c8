/*
 * Binds course-plan rows for the discover card: cover image, course-set title, plan title, price,
 * discount badge, live status and a tap that opens the course. The base adapter creates the holder
 * with the course layouts, because this class is the course subclass. It also binds the VIP,
 * certificate and count views around onBindView.
 */
package com.weldemex.zhixiang.core.ui.app.find.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.weldemex.zhixiang.commonlib.utils.GlideApp;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.app.DiscoverItemRes;
import com.weldemex.zhixiang.core.module.Constants;
import com.weldemex.zhixiang.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.zhixiang.core.ui.study.goods.GoodsActivity;
import com.weldemex.zhixiang.core.util.CompatibleUtils;

public class DiscoverCourseItemAdapter extends BaseDiscoverCourseClassroomItemAdapter {

    public DiscoverCourseItemAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        // The item is a course plan and courseSet is its parent set; tvName shows the set title
        // and tvPlaneName shows the plan title.
        final DiscoverItemRes.CourseClassroom.ItemsBean.CourseSetBean courseSet = item.courseSet;
        GlideApp.with(mContext)
                .load(courseSet.cover.large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into(holder.coverView);
        holder.tvName.setText(courseSet.title);
        holder.tvPlaneName.setText(item.title);

        holder.itemView.setOnClickListener(view -> {
            // The version check picks the destination. When it passes, the goods page opens with
            // the goods and specs ids; otherwise the course-set page opens with the set id, the
            // plan id and the "learn" argument.
            if (CompatibleUtils.isSupportVersion(17))
                GoodsActivity.launch(mContext, item.getGoodsId(), item.getSpecsId());
            else
                CourseSetActivity.launch(mContext, courseSet.id, item.id, "learn");
        });

        setPriceView(holder, courseSet);
        setDiscountView(holder, courseSet);
        // Live status appears only when this version check passes. Otherwise the badge is hidden,
        // so a recycled row does not keep an earlier status.
        if (CompatibleUtils.isSupportVersion(29)) {
            setLiveStatus(holder, item);
        } else {
            holder.llCourseLiveStatus.setVisibility(View.GONE);
        }
    }

    private void setDiscountView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean.CourseSetBean courseSet) {
        // discount must be a numeric string, because Float.parseFloat throws on anything else. The
        // badge shows only for values strictly between 0 and 10: "8.5" shows it, while "10" or "0"
        // hide it.
        if (Float.parseFloat(courseSet.discount) > 0 && Float.parseFloat(courseSet.discount) < 10) {
            holder.tvSales.setVisibility(View.VISIBLE);
        } else {
            holder.tvSales.setVisibility(View.GONE);
        }
    }


    private void setPriceView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean.CourseSetBean courseSet) {
        // Equal minimum and maximum mean a single price: above zero shows that price with its
        // unit, and zero or below shows the free label. Differing prices show the minimum amount
        // with its unit. The unit view is cleared in every branch.
        if (courseSet.minCoursePrice == courseSet.maxCoursePrice) {
            if (courseSet.minCoursePrice > 0) {
                holder.priceView.setText(courseSet.minCoursePrice2.getPriceWithUnit());
                holder.unitView.setText("");
            } else {
                holder.priceView.setText(mContext.getResources().getString(R.string.price_free));
                holder.unitView.setText("");
            }
        } else {
            holder.priceView.setText(courseSet.minCoursePrice2.getAmountWithUnit());
            holder.unitView.setText("");
        }
    }

    private void setLiveStatus(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        // All four known states share one badge. Only "living" shows the animated icon with the
        // living background; the others use the finished background with the icon hidden. Any
        // other status, or null, hides the badge.
        if (StringUtils.equals(item.getLiveStatus(), "ahead")) {
            holder.llCourseLiveStatus.setVisibility(View.VISIBLE);
            holder.llCourseLiveStatus.setBackgroundResource(R.drawable.bg_course_status_finished);
            holder.lavCourseLiveIcon.setVisibility(View.GONE);
            holder.tvLiveStatus.setText(R.string.live_status_ahead);
        } else if (StringUtils.equals(item.getLiveStatus(), "living")) {
            holder.llCourseLiveStatus.setVisibility(View.VISIBLE);
            holder.llCourseLiveStatus.setBackgroundResource(R.drawable.bg_course_status_living);
            holder.lavCourseLiveIcon.setVisibility(View.VISIBLE);
            holder.tvLiveStatus.setText(R.string.live_status_living);
        } else if (StringUtils.equals(item.getLiveStatus(), "end")) {
            holder.llCourseLiveStatus.setVisibility(View.VISIBLE);
            holder.llCourseLiveStatus.setBackgroundResource(R.drawable.bg_course_status_finished);
            holder.lavCourseLiveIcon.setVisibility(View.GONE);
            holder.tvLiveStatus.setText(R.string.live_status_end);
        } else if (StringUtils.equals(item.getLiveStatus(), "hasReplay")) {
            holder.llCourseLiveStatus.setVisibility(View.VISIBLE);
            holder.llCourseLiveStatus.setBackgroundResource(R.drawable.bg_course_status_finished);
            holder.lavCourseLiveIcon.setVisibility(View.GONE);
            holder.tvLiveStatus.setText(R.string.live_status_replay);
        } else {
            holder.llCourseLiveStatus.setVisibility(View.GONE);
        }
    }

}

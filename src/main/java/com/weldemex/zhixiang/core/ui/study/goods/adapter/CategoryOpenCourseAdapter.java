/*
 * Binds course items that each carry a live lesson into paged cards showing a cover, a title, the
 * lesson start time and a live-state badge. The badge is derived by comparing the device clock
 * with the lesson's start and end seconds, together with the lesson's live and replay status
 * strings, and it is worked out again only when a row is bound. The row layout is chosen once, at
 * construction, from whether the device is a tablet.
 */
package com.weldemex.zhixiang.core.ui.study.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.zhixiang.commonlib.utils.TimeUtils;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.study.course.CourseProject;
import com.weldemex.zhixiang.core.bean.study.task.CourseTaskBean;
import com.weldemex.zhixiang.core.module.Constants;

public class CategoryOpenCourseAdapter extends BaseQuickAdapter<CourseProject, BaseViewHolder> implements LoadMoreModule {
    private final Context mContext;

    public CategoryOpenCourseAdapter(Context context) {
        // The tablet and phone layouts must both provide every view id that convert and its
        // helpers look up.
        super(DeviceUtils.isTablet() ? R.layout.item_category_open_course_item_pad : R.layout.item_category_open_course_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseProject item) {
        Glide.with(mContext)
                .load(item.largePicture)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into((ImageView) helper.getView(R.id.card_cover));
        helper.setText(R.id.card_title, item.getTitle());
        // item.lesson must be non-null, since both setLiveTime and setLiveStatus read from it.
        setLiveTime(helper.getView(R.id.tv_live_time), item);
        setLiveStatus(helper, item.lesson);
    }

    private void setLiveTime(TextView textView, CourseProject item) {
        // startTime is in seconds, as setLiveStatus compares it with currentTimeMillis()/1000, so
        // it is scaled to milliseconds; the 1000L keeps the product in long arithmetic so it
        // cannot overflow int.
        textView.setText(TimeUtils.getLiveTime(1000L * item.lesson.startTime));
    }

    private void setLiveStatus(BaseViewHolder mViewHolder, CourseTaskBean taskBean) {
        long startTime = taskBean.startTime;
        long endTime = taskBean.endTime;

        // Current time truncated to whole seconds so it compares directly with the lesson's
        // second-based times.
        long time = System.currentTimeMillis() / 1000;
        mViewHolder.getView(R.id.tv_live_status).setVisibility(View.VISIBLE);

        // Before the start time the badge reads "ahead", whatever the status strings say.
        if (time < startTime) {
            mViewHolder.getView(R.id.ll_course_live_status).setVisibility(View.VISIBLE);
            mViewHolder.getView(R.id.ll_course_live_status).setBackgroundResource(R.drawable.bg_course_status_finished);
            mViewHolder.getView(R.id.lav_course_live_icon).setVisibility(View.GONE);
            mViewHolder.setText(R.id.tv_live_status, R.string.live_status_ahead);
        } else if (time >= endTime && !StringUtils.equals("live", taskBean.getLiveStatus())) {
            // Only the "ungenerated" replay status shows the ended label; any other value, null
            // included, shows the replay label.
            if (StringUtils.equals("ungenerated", taskBean.getReplayStatus())) {
                mViewHolder.getView(R.id.ll_course_live_status).setVisibility(View.VISIBLE);
                mViewHolder.getView(R.id.ll_course_live_status).setBackgroundResource(R.drawable.bg_course_status_finished);
                mViewHolder.getView(R.id.lav_course_live_icon).setVisibility(View.GONE);
                mViewHolder.setText(R.id.tv_live_status, R.string.live_status_end);
            } else {
                mViewHolder.getView(R.id.ll_course_live_status).setVisibility(View.VISIBLE);
                mViewHolder.getView(R.id.ll_course_live_status).setBackgroundResource(R.drawable.bg_course_status_finished);
                mViewHolder.getView(R.id.lav_course_live_icon).setVisibility(View.GONE);
                mViewHolder.setText(R.id.tv_live_status, R.string.live_status_replay);
            }
        } else {
            // Reached between start and end, or after the end while the status is still "live";
            // this is the only branch that shows the icon view.
            mViewHolder.getView(R.id.ll_course_live_status).setVisibility(View.VISIBLE);
            mViewHolder.getView(R.id.ll_course_live_status).setBackgroundResource(R.drawable.bg_course_status_living);
            mViewHolder.getView(R.id.lav_course_live_icon).setVisibility(View.VISIBLE);
            mViewHolder.setText(R.id.tv_live_status, R.string.live_status_living);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

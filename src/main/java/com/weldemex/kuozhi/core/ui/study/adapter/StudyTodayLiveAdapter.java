/*
 * Shows today's live lessons as a short list of at most two rows. Each row gets the course and
 * lesson titles and an HH:mm start time. Its status label and action button are chosen by
 * comparing the current clock with the lesson's start and end. A classroom line appears only when
 * the lesson belongs to a classroom.
 */
package com.weldemex.kuozhi.core.ui.study.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.commonlib.utils.TimeUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.task.MyLive;

public class StudyTodayLiveAdapter extends BaseQuickAdapter<MyLive, BaseViewHolder>
        implements LoadMoreModule {

    public StudyTodayLiveAdapter() {
        super(R.layout.item_study_today_live);
    }

    @Override
    protected int getDefItemCount() {
        // Caps the rows shown regardless of data size: 5 items show 2, 1 shows 1, and an empty
        // list shows none.
        return Math.min(getData().size(), 2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyLive live) {
        // course must be non-null, since its title is read directly.
        MyLive.CourseBean course = live.course;
        baseViewHolder.setText(R.id.tvCourseName, course.displayedTitle);
        baseViewHolder.setText(R.id.tvLessonName, live.title);
        String liveTime = TimeUtils.getStringTime(live.startTime, "HH:mm");
        baseViewHolder.setText(R.id.tvLiveTime, liveTime);
        // Both bounds go through convertMilliSec so they can be compared directly with
        // System.currentTimeMillis().
        long liveStartTime = TimeUtils.convertMilliSec(live.startTime);
        long liveEndTime = TimeUtils.convertMilliSec(live.endTime);
        long currentTime = System.currentTimeMillis();
        TextView tvLiveStatus = baseViewHolder.getView(R.id.tvLiveStatus);
        TextView tvAction = baseViewHolder.getView(R.id.tvAction);
        // The comparisons are strict. With a start of 10:00 and an end of 11:00, 9:59 is upcoming,
        // 10:00 through 10:59 is in progress, and exactly 11:00 counts as over.
        if (currentTime < liveStartTime) {
            // 直播即将开始
            tvLiveStatus.setText(getContext().getResources().getString(R.string.live_start_soon));
            tvLiveStatus.setTextColor(ColorUtils.getColor(R.color.main_color));
            baseViewHolder.setGone(R.id.icLiveStatus, true);
            // 右侧按钮提示
            tvAction.setText(getContext().getResources().getString(R.string.live_start_soon));
            tvAction.setBackgroundResource(R.drawable.bg_study_live_action_no_start);
            tvAction.setTextColor(ColorUtils.getColor(R.color.main_color));
            // Every branch resets the enabled state, because a recycled row may arrive disabled
            // from the no-replay case.
            tvAction.setEnabled(true);
        } else if (currentTime < liveEndTime) {
            // 直播进行中
            tvLiveStatus.setText(getContext().getResources().getString(R.string.live_broadcast));
            tvLiveStatus.setTextColor(ColorUtils.getColor(R.color.status_warning));
            baseViewHolder.setGone(R.id.icLiveStatus, false);
            // 右侧按钮提示
            tvAction.setText(getContext().getResources().getString(R.string.enter_classroom));
            tvAction.setBackgroundResource(R.drawable.bg_study_live_action_join);
            tvAction.setTextColor(ColorUtils.getColor(R.color.white));
            tvAction.setEnabled(true);
        } else {
            tvLiveStatus.setText(getContext().getResources().getString(R.string.label_live_allready_over));
            tvLiveStatus.setTextColor(ColorUtils.getColor(R.color.font_999999));
            baseViewHolder.setGone(R.id.icLiveStatus, true);
            // 右侧按钮提示
            // 回放已生成显示"回看"，否则显示"无回放"
            if (live.activity != null && !"ungenerated".equals(live.activity.replayStatus)) {
                tvAction.setText(getContext().getResources().getString(R.string.watch_replay));
                tvAction.setBackgroundResource(R.drawable.bg_study_live_action_no_start);
                tvAction.setTextColor(ColorUtils.getColor(R.color.main_color));
                tvAction.setEnabled(true);
            } else {
                tvAction.setText(getContext().getResources().getString(R.string.no_replay));
                tvAction.setBackgroundResource(R.drawable.bg_study_live_action_end);
                tvAction.setTextColor(ColorUtils.getColor(R.color.font_999999));
                // Only this case disables the button.
                tvAction.setEnabled(false);
            }
        }

        // Both branches set rlClassroomInfo's visibility, so a recycled row cannot show a stale
        // classroom name.
        MyLive.ClassroomBean classroom = live.classroom;
        if (classroom != null) {
            baseViewHolder.setGone(R.id.rlClassroomInfo, false);
            baseViewHolder.setText(R.id.tvClassroomName, classroom.title);
        } else {
            // 不属于班级时隐藏班级信息
            baseViewHolder.setGone(R.id.rlClassroomInfo, true);
        }

    }

    /**
     * Supplies the paging module the library requests for LoadMoreModule adapters.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

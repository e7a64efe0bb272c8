/*
 * Lists the open-course lessons of a discovery section through BaseQuickAdapter, which calls
 * convert for each item. convert sets the cover and lesson title. It then branches on whether the
 * item has a lesson: without one, it clears the live fields; with one, it fills in the start time
 * and picks a status badge and label. The status comes from comparing the current time with the
 * lesson's start and end.
 */
package com.weldemex.kuozhi.core.ui.app.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.commonlib.utils.TimeUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes.CourseClassroom.ItemsBean;
import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.module.Constants;

public class DiscoverOpenCourseItemAdapter extends BaseQuickAdapter<ItemsBean, BaseViewHolder> {

    private final Context mContext;

    public DiscoverOpenCourseItemAdapter(Context context) {
        // The tablet or phone layout is chosen once, when the adapter is built, and applies to
        // every item.
        super(DeviceUtils.isTablet() ? R.layout.item_discover_open_course_item_pad : R.layout.item_discover_open_course_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemsBean item) {
        Glide.with(mContext)
                .load(item.largePicture)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into((ImageView)helper.getView(R.id.card_cover));
        helper.setText(R.id.card_title, item.getLessonTitle());
        // An item without a lesson has no live time or status to show.
        if (item.lesson == null) {
            helper.setText(R.id.tv_live_time, "").setImageDrawable(R.id.iv_live_status, null).setGone(R.id.tv_live_status, true);
            return;
        }
        setLiveTime(helper.getView(R.id.tv_live_time), item);
        setLiveStatus(helper.getView(R.id.iv_live_status), helper.getView(R.id.tv_live_status), item.lesson);
    }

    private void setLiveTime(TextView textView, ItemsBean item) {
        long startTime = item.lesson.startTime;
        // startTime is held in seconds and is turned into milliseconds before formatting; for
        // example, 1,500 becomes 1,500,000.
        long time = startTime * 1000;
        String liveTime = TimeUtils.getLiveTime(time);
        textView.setText(liveTime);
    }

    private void setLiveStatus(ImageView imageView, TextView statusView, CourseTaskBean lesson) {
        long startTime = lesson.startTime;
        long endTime = lesson.endTime;
        // All three times are compared in seconds. With a start of 100 and an end of 200, a
        // current time of 50 is ahead, 150 is living, and 200 or later counts as past.
        long currentTime = System.currentTimeMillis() / 1000;
        // The label is made visible on every bind because the no-lesson path hides it, and holders
        // are recycled.
        statusView.setVisibility(View.VISIBLE);
        if (currentTime < startTime) {
            imageView.setImageResource(R.drawable.ic_course_status_ahead);
            statusView.setBackgroundResource(R.drawable.bg_open_course_live_status_ahead);
            statusView.setText(R.string.live_open_course_status_ahead);
            statusView.setAlpha(1.0f);
        } else if (currentTime < endTime) {
            imageView.setImageResource(R.drawable.ic_course_status_living);
            statusView.setText(R.string.live_open_course_status_living);
            statusView.setBackgroundResource(R.drawable.bg_open_course_live_status_living);
            statusView.setAlpha(1.0f);
        } else {
            // Once the lesson has ended, only a replay status of "ungenerated" shows the ended
            // state. Any other value, null included, shows the replay badge. Both past states are
            // dimmed to half alpha.
            if (StringUtils.equals("ungenerated", lesson.getReplayStatus())) {
                imageView.setImageResource(R.drawable.ic_course_status_end);
                statusView.setText(R.string.live_open_course_status_end);
                statusView.setBackgroundResource(R.drawable.bg_open_course_live_status_end);
                statusView.setAlpha(0.5f);
            } else {
                imageView.setImageResource(R.drawable.ic_course_status_hasreplay);
                statusView.setText(R.string.live_open_course_status_replay);
                statusView.setBackgroundResource(R.drawable.bg_open_course_live_status_replay);
                statusView.setAlpha(0.5f);
            }
        }
    }
}

/*
 * Binds open courses into cards that show a cover, a title, the start time of the course's lesson
 * and a live status taken from the current clock. The layout is fixed when the adapter is built:
 * tablets get their own layout and other devices the default one. The status is worked out on each
 * bind by comparing the current time with the lesson's start and end. A card's status therefore
 * changes only when the card is bound again.
 */
package com.weldemex.kuozhi.core.ui.study.goods.adapter;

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
import com.weldemex.kuozhi.commonlib.utils.TimeUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.module.Constants;

public class CategoryOpenCourseAdapter extends BaseQuickAdapter<CourseProject, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public CategoryOpenCourseAdapter(Context context) {
        super(DeviceUtils.isTablet() ? R.layout.item_category_open_course_item_pad : R.layout.item_category_open_course_item);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseProject item) {
        Glide.with(mContext).load(item.largePicture).apply(Constants.IMAGE_COURSE_OPTION).into((ImageView) holder.getView(R.id.card_cover));
        holder.setText(R.id.card_title, item.getTitle());
        setLiveTime(holder.getView(R.id.tv_live_time), item);
        setLiveStatus(holder.getView(R.id.iv_live_status), holder.getView(R.id.tv_live_status), item.lesson);
    }

    private void setLiveTime(TextView textView, CourseProject item) {
        // The lesson's start time is in seconds. Multiplying by the long literal 1000L turns it
        // into milliseconds in long arithmetic before TimeUtils formats it.
        textView.setText(TimeUtils.getLiveTime(item.lesson.startTime * 1000L));
    }

    private void setLiveStatus(ImageView imageView, TextView textView, CourseTaskBean task) {
        long startTime = task.startTime;
        long endTime = task.endTime;
        // The clock is divided by 1000 so it is in seconds like the lesson times. Example: with
        // start 1000 and end 4600, now 2000 gives living, while now 5000 falls past the end into
        // ended or replay.
        long currentTime = System.currentTimeMillis() / 1000;
        textView.setVisibility(View.VISIBLE);
        if (currentTime < startTime) {
            imageView.setImageResource(R.drawable.ic_course_status_ahead);
            textView.setBackgroundResource(R.drawable.bg_open_course_live_status_ahead);
            textView.setText(R.string.live_open_course_status_ahead);
        } else if (currentTime < endTime) {
            imageView.setImageResource(R.drawable.ic_course_status_living);
            textView.setText(R.string.live_open_course_status_living);
            textView.setBackgroundResource(R.drawable.bg_open_course_live_status_living);
        } else {
            // After the end time, only a replay status of exactly "ungenerated" shows the ended
            // state; any other value shows the replay state.
            if (StringUtils.equals("ungenerated", task.getReplayStatus())) {
                imageView.setImageResource(R.drawable.ic_course_status_end);
                textView.setText(R.string.live_open_course_status_end);
                textView.setBackgroundResource(R.drawable.bg_open_course_live_status_end);
            } else {
                imageView.setImageResource(R.drawable.ic_course_status_hasreplay);
                textView.setText(R.string.live_open_course_status_replay);
                textView.setBackgroundResource(R.drawable.bg_open_course_live_status_replay);
            }
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}

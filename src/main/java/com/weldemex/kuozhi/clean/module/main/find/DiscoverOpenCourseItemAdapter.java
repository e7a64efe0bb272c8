/*
 * Binds each open-course item to a card showing its cover, title and hit count. When the item has
 * a lesson, the card also shows a live time and a status. The status text, its colour and the live
 * icon are chosen by comparing the current time with the lesson's start and end times. One Glide
 * request manager, made from the constructor's context, serves every row.
 */
package com.weldemex.kuozhi.clean.module.main.find;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.CourseTaskBean;
import com.weldemex.kuozhi.clean.bean.DiscoverItemRes;
import com.weldemex.kuozhi.clean.utils.Constants;
import com.weldemex.kuozhi.clean.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiscoverOpenCourseItemAdapter extends BaseQuickAdapter<DiscoverItemRes.CourseClassRoom.ItemsBean, BaseViewHolder> {

    private RequestManager requestManager;

    public DiscoverOpenCourseItemAdapter(Context context) {
        super(R.layout.item_discover_open_course_item);
        requestManager = Glide.with(context);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable DiscoverItemRes.CourseClassRoom.ItemsBean item) {
        requestManager.load(item.largePicture)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into((ImageView) helper.getView(R.id.card_cover));
        helper.setText(R.id.card_title, item.getLessonTitle());
        helper.setText(R.id.card_num, item.hitNum);
        // An item without a lesson has no live time or status to show.
        CourseTaskBean lessonEntity = item.lesson;
        if (lessonEntity == null) {
            // Rows are recycled, so the time and status must be cleared here; otherwise a previous
            // row's values would stay visible.
            helper.setText(R.id.tvLiveTime, "").setText(R.id.tvLiveStatus, "");
            helper.setGone(R.id.icLiveStatus, true);
            return;
        }
        // The times are in seconds and are scaled to milliseconds. The L suffix keeps the product
        // long, so 3,000,000 s becomes 3,000,000,000 ms instead of overflowing an int.
        long startTime = lessonEntity.startTime * 1000L;
        long endTime = lessonEntity.endTime * 1000L;
        String time = TimeUtils.getLiveTime(startTime);
        helper.setText(R.id.tvLiveTime, time);
        long now = System.currentTimeMillis();
        TextView tvLiveStatus = helper.getView(R.id.tvLiveStatus);
        // With start 1000 ms and end 2000 ms: now 500 shows "about to start", now 1500 shows
        // "live" with the icon, and now 2000 or later counts as ended.
        if (now < startTime) {
            tvLiveStatus.setText("即将开始");
            tvLiveStatus.setTextColor(ColorUtils.getColor(R.color.main_color));
            helper.setGone(R.id.icLiveStatus, true);
        } else if (now < endTime) {
            tvLiveStatus.setText("正在直播");
            tvLiveStatus.setTextColor(ColorUtils.getColor(R.color.status_warning));
            helper.setGone(R.id.icLiveStatus, false);
        } else {
            String replayStatus = lessonEntity.getReplayStatus();
            // Only the replay status "ungenerated" shows "no replay"; any other value, null
            // included, shows "watch replay".
            tvLiveStatus.setText("ungenerated".equals(replayStatus) ? "暂无回放" : "观看回放");
            tvLiveStatus.setTextColor(ColorUtils.getColor(R.color.font_999999));
            helper.setGone(R.id.icLiveStatus, true);
        }
    }
}

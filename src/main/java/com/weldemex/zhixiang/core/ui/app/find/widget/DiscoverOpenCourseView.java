/*
 * A discovery-feed card for open (live) courses that shows only the first item of a
 * CourseClassroom: its lesson title, start date and time, viewer count and live-status badge.
 * setData fills the views and wires four click targets. The main panel hands the lesson to a
 * LessonLearnTaskHelper, while the "more", live and replay panels open the open-course category
 * screen. The helper is created in the constructor and unsubscribed in onDetachedFromWindow.
 */
package com.weldemex.zhixiang.core.ui.app.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.app.DiscoverItemRes;
import com.weldemex.zhixiang.core.databinding.ItemDiscoveryOpenCourseIncludeBinding;
import com.weldemex.zhixiang.core.ui.study.common.helper.LessonLearnTaskHelper;
import com.weldemex.zhixiang.core.ui.study.goods.CategoryOpenCourseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DiscoverOpenCourseView extends FrameLayout{

    private final Context mContext;
    private ItemDiscoveryOpenCourseIncludeBinding mBinding;

    private final LessonLearnTaskHelper mLessonLearnTaskHelper;
    private TextView tvCardView;

    public DiscoverOpenCourseView(Context context) {
        this(context, null);
    }

    public DiscoverOpenCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverOpenCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The context is cast to FragmentActivity, so this view must be created with an activity
        // of that type. Any other context throws ClassCastException here.
        mLessonLearnTaskHelper = new LessonLearnTaskHelper.Builder((FragmentActivity) mContext)
                .setCourseMode(LessonLearnTaskHelper.CourseMode.open)
                .build();
        // The binding is inflated in the constructor, so setData works whether the view is built
        // in code or inflated from XML.
        initView();
    }

    protected void initView() {
        mBinding = ItemDiscoveryOpenCourseIncludeBinding.inflate(LayoutInflater.from(mContext),this,true);
    }

    public void setData(DiscoverItemRes.CourseClassroom courseClassroom) {
        // A null classroom or an empty item list hides the card. Items after index 0 are never
        // displayed.
        if (courseClassroom==null||courseClassroom.items.size()==0){
            setVisibility(GONE);
            return;
        }
        setMoreClickListener(courseClassroom.categoryId);
        mBinding.cardTitle.setText(courseClassroom.title);
        // lesson.startTime is read as seconds and multiplied by 1000L into Date milliseconds; for
        // example, 1500 becomes 1500000. Date and time are formatted with the device's default
        // locale and time zone. An item without a lesson shows no time.
        DiscoverItemRes.CourseClassroom.ItemsBean itemsBean=courseClassroom.items.get(0);
        //标题
        mBinding.tvOpenCourseTitle.setText(itemsBean.getLessonTitle());
        //直播时间
        if (itemsBean.lesson != null) {
            Date timeDate = new Date(itemsBean.lesson.startTime*1000L);
            //直播时间+年月日信息
            SimpleDateFormat liveYearMonthDayDataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dateLiveListBottomInfo = liveYearMonthDayDataFormat.format(timeDate);
            SimpleDateFormat liveTimeDataFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String timeLiveListBottomInfo = liveTimeDataFormat.format(timeDate);

            mBinding.tvOpenCourseTime.setText(
                    StringUtils.getString(R.string.open_course_live_time, dateLiveListBottomInfo, timeLiveListBottomInfo));
        }
        //观看人数
        mBinding.tvOpenCoursePerson.setText(String.valueOf(itemsBean.studentNum));
        //直播状态
        setLiveStatus(itemsBean);
        //跳转
        mBinding.rlOpenCourseMajorPanel.setOnClickListener(v -> {
            // An item without a lesson has no course or lesson id to open, so the tap is ignored.
            if (itemsBean.lesson == null) {
                return;
            }

            mLessonLearnTaskHelper.toLearnTask(itemsBean.lesson.courseId, itemsBean.lesson.id);
        });
        //直播中
        mBinding.llLivePanel.setOnClickListener(view -> CategoryOpenCourseActivity.launchByType(0));
        //回放
        mBinding.llReplayPanel.setOnClickListener(view -> CategoryOpenCourseActivity.launchByType(1));
    }

    private void setLiveStatus(DiscoverItemRes.CourseClassroom.ItemsBean itemsBean) {
        // StringUtils.equals returns false for a null status, so a missing status falls through to
        // the final branch. The ahead, end and hasReplay cases share the finished background and
        // hide the animation, differing only in text. Only living shows the animated icon.
        if (StringUtils.equals(itemsBean.getLiveStatus(),"ahead")) {
            mBinding.llCourseLiveStatus.setVisibility(VISIBLE);
            mBinding.llCourseLiveStatus.setBackgroundResource
                    (R.drawable.bg_course_status_finished);
            //设置直播动画隐藏
            mBinding.lavCourseLiveIcon.setVisibility(GONE);
            //直播文案设置
            mBinding.tvLiveStatus.setText(R.string.live_status_ahead);
        } else if (StringUtils.equals(itemsBean.getLiveStatus(),"living")) {
            mBinding.llCourseLiveStatus.setVisibility(VISIBLE);
            mBinding.llCourseLiveStatus.setBackgroundResource
                    (R.drawable.bg_course_status_living);
            //设置直播动画显示
            mBinding.lavCourseLiveIcon.setVisibility(VISIBLE);
            //直播文案设置
            mBinding.tvLiveStatus.setText(R.string.live_status_living);
        } else if (StringUtils.equals(itemsBean.getLiveStatus(),"end")) {
            mBinding.llCourseLiveStatus.setVisibility(VISIBLE);
            mBinding.llCourseLiveStatus.setBackgroundResource
                    (R.drawable.bg_course_status_finished);
            //设置直播动画隐藏
            mBinding.lavCourseLiveIcon.setVisibility(GONE);
            //直播文案设置
            mBinding.tvLiveStatus.setText(R.string.live_status_end);
        } else if (StringUtils.equals(itemsBean.getLiveStatus(),"hasReplay")) {
            mBinding.llCourseLiveStatus.setVisibility(VISIBLE);
            mBinding.llCourseLiveStatus.setBackgroundResource
                    (R.drawable.bg_course_status_finished);
            //设置直播动画隐藏
            mBinding.lavCourseLiveIcon.setVisibility(GONE);
            //直播文案设置
            mBinding.tvLiveStatus.setText(R.string.live_status_replay);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so an unknown
            // status hides the badge without shifting neighbouring views.
            mBinding.llCourseLiveStatus.setVisibility(INVISIBLE);
        }
    }

    public void setMoreClickListener(int typeId) {
        // The category id is captured when setData runs, and each call replaces the previous
        // listener.
        mBinding.llayoutMore.setOnClickListener(v -> CategoryOpenCourseActivity.launch(typeId));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The helper is unsubscribed on every detach. Because it is final and built once in the
        // constructor, a view that is detached and reattached keeps using the same helper.
        mLessonLearnTaskHelper.unSubscription();
        super.onDetachedFromWindow();
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {}
}

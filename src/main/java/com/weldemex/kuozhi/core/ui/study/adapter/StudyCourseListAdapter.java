/*
 * Binds the user's courses into the shared study row. It shows the progress block and hides the
 * course count and live block, then loads the course set's cover and title, the plan title, and a
 * progress line. The progress wording and colour depend on how many published tasks have been
 * learned, and the student count shows only when the school service allows course counts. Glide is
 * called with the stored context on each bind, and a load-more module lets the list page.
 */
package com.weldemex.kuozhi.core.ui.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

/**
 * 【学习】课程学习列表
 */
public class StudyCourseListAdapter extends BaseQuickAdapter<StudyCourse, BaseViewHolder>
        implements LoadMoreModule {

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_EMPTY = -1;
    /**
     * Asked on every bind whether course student counts may be shown.
     */
    private final ISchoolService mSchoolService = new SchoolServiceImpl();
    /**
     * Context used by Glide.with for each cover load.
     */
    private final Context mContext;

    public StudyCourseListAdapter(Context context) {
        super(R.layout.item_study_type_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyCourse studyCourse) {
        // Course rows need the progress line, so llCourse is made visible while the course count
        // and live parts are hidden.
        baseViewHolder.setGone(R.id.llCourse, false);/*展示学习情况*/
        baseViewHolder.setGone(R.id.tvCourseNum, true);
        baseViewHolder.setGone(R.id.ll_live, true);
        // Requires courseSet and its cover to be non-null, since .large is read without a check.
        Glide.with(mContext)
                .load(studyCourse.courseSet.cover.large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into((ImageView) baseViewHolder.getView(R.id.ivCover));
        baseViewHolder.setText(R.id.tvTitle, studyCourse.courseSet.title);
        // The learned and published task counts drive both the text and the colour of
        // tvStudyProgress.
        setProgressStr(studyCourse.learnedNum, studyCourse.publishedTaskNum, baseViewHolder.getView(R.id.tvStudyProgress));
        // tv_plane_name shows the course's own title, while tvTitle above shows the course set's
        // title.
        baseViewHolder.setText(R.id.tv_plane_name, studyCourse.title);
        setStudentNumView(baseViewHolder, studyCourse.getStudentNum() + "");
    }

    /**
     * 是否展示课程学生数量
     */
    private void setStudentNumView(BaseViewHolder viewHolder, String studentNum) {
        // Both branches set card_num's visibility, so a recycled row never keeps the previous
        // row's count.
        if (mSchoolService.isShowCourseStudentNum()) {
            viewHolder.setGone(R.id.card_num, false);
            viewHolder.setText(R.id.card_num, studentNum);
        } else {
            viewHolder.setGone(R.id.card_num, true);
        }
    }

    /**
     * 教学计划下展示学习进度
     */
    private void setProgressStr(int finishTask, int publishedTaskNum, TextView tvStudyProgress) {
        // The branches are tested in order, so zero learned wins even when zero tasks are
        // published. For example, 5 of 5 reads as finished and 2 of 5 fills the task format with 2
        // and 5. Only the not-started case uses the secondary font colour.
        String str;
        /*完成与未完成*/
        if (finishTask == 0) {
            str = StringUtils.getString(R.string.label_un_start_learn);
            tvStudyProgress.setTextColor(ColorUtils.getColor(R.color.secondary_font_color));
        } else if (finishTask == publishedTaskNum) {
            str = StringUtils.getString(R.string.label_allready_learn);
            tvStudyProgress.setTextColor(ColorUtils.getColor(R.color.primary_color));
        } else {
            str = String.format(StringUtils.getString(R.string.label_laern_to_task), finishTask, publishedTaskNum);
            tvStudyProgress.setTextColor(ColorUtils.getColor(R.color.primary_color));
        }
        tvStudyProgress.setText(str);
    }

    /**
     * Supplies the paging module the library requests for LoadMoreModule adapters.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

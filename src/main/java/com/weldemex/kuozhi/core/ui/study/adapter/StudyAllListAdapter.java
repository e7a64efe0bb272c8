/*
 * Binds the mixed entries of the combined study list into one shared row layout, choosing a binder
 * from the holder's view type: 1 is a course, 2 a classroom, 3 a live course, and anything else an
 * item bank. Each binder sets which parts of the shared layout are visible, loads the cover with
 * Glide through the stored context, and fills in the titles and counts. Course and classroom
 * student counts appear only when the school service allows them, and that flag is asked for on
 * every bind. The adapter also supplies a load-more module so the list can page.
 */
package com.weldemex.kuozhi.core.ui.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

/**
 * 【学习】-【全部】下相关列表
 */
public class StudyAllListAdapter extends BaseMultiItemQuickAdapter<JoinedItem, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Asked on each course or classroom bind whether the student count may show; the result is
     * never cached here.
     */
    private final ISchoolService mSchoolService = new SchoolServiceImpl();
    /**
     * Context passed to Glide.with for every cover load in this adapter.
     */
    private final Context mContext;

    /**
     * All four view types use the same layout. Because they are registered as separate types,
     * holders are recycled only within their own type, so each binder has to reset only what its
     * own type changes.
     */
    public StudyAllListAdapter(Context context) {
        this.mContext = context;
        addItemType(1, R.layout.item_study_type_list);
        addItemType(2, R.layout.item_study_type_list);
        addItemType(3, R.layout.item_study_type_list);
        addItemType(4, R.layout.item_study_type_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JoinedItem joinedItem) {
        // The holder's type is one of those registered in the constructor. Type 4, and any other
        // value, falls to the default branch.
        int itemViewType = baseViewHolder.getItemViewType();
        switch (itemViewType) {
            case 1:
                setCourseHolder(baseViewHolder, joinedItem);
                break;
            case 2:
                setClassroomHolder(baseViewHolder, joinedItem);
                break;
            case 3:
                setLiveHolder(baseViewHolder, joinedItem);
                break;
            default:
                setItemBankExercisesHolder(baseViewHolder, joinedItem);
                break;
        }
    }

    /**
     * item 类型 1
     * 课程
     */
    private void setCourseHolder(BaseViewHolder baseViewHolder, JoinedItem bean) {
        // Course rows show the progress block and hide the course count and the live block.
        baseViewHolder.setGone(R.id.llCourse, false);/*展示学习情况*/
        baseViewHolder.setGone(R.id.tvCourseNum, true);
        baseViewHolder.setGone(R.id.ll_live, true);
        // Reads getCourseSet().cover.large with no null check, so a course entry must carry a
        // course set with a cover.
        Glide.with(mContext)
                .load(bean.getCourseSet().cover.large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into((ImageView) baseViewHolder.getView(R.id.ivCover));
        baseViewHolder.setText(R.id.tvTitle, bean.getCourseSet().title);
        // The progress text and its colour come from learned versus published task counts, traced
        // in setProgressStr.
        setProgressStr(bean.getLearnedNum(), bean.getPublishedTaskNum(), baseViewHolder.getView(R.id.tvStudyProgress));
        baseViewHolder.setText(R.id.tv_plane_name, bean.getTitle());
        // The count becomes a string by concatenation, so zero shows as "0" rather than being
        // hidden.
        setCourseStudentNum(baseViewHolder, bean.getStudentNum() + "");
    }

    /**
     * 是否展示课程学生数量
     */
    private void setCourseStudentNum(BaseViewHolder viewHolder, String studentNum) {
        // Both branches set card_num's visibility, so a recycled row never keeps the previous
        // row's state.
        if (mSchoolService.isShowCourseStudentNum()) {
            viewHolder.setGone(R.id.card_num, false);
            viewHolder.setText(R.id.card_num, studentNum);
        } else {
            viewHolder.setGone(R.id.card_num, true);
        }
    }

    /**
     * item 类型 2
     * 班级
     */
    private void setClassroomHolder(BaseViewHolder baseViewHolder, JoinedItem bean) {
        baseViewHolder.setGone(R.id.llCourse, true);/*不展示学习情况*/
        baseViewHolder.setGone(R.id.tvCourseNum, false);/*展示课程数*/
        baseViewHolder.setGone(R.id.ll_live, true);
        Glide.with(mContext)
                .load(bean.getCoverPicture())
                .apply(Constants.IMAGE_CLASSROOM_OPTION)
                .into((ImageView) baseViewHolder.getView(R.id.ivCover));
        baseViewHolder.setText(R.id.tvTitle, bean.getTitle());
        // The course count is the only argument to the count format string.
        baseViewHolder.setText(R.id.tvCourseNum, String.format(StringUtils.getString(R.string.label_all_course_num), bean.getCourseNum()));
        setClassroomStudentNum(baseViewHolder, bean.getStudentNum() + "");
    }

    /**
     * item 类型 3
     * 直播课程
     */
    private void setLiveHolder(BaseViewHolder baseViewHolder, JoinedItem bean) {
        // Live rows hide the progress, course count, live and exit parts. card_num gets text but
        // its visibility is not set here, so it stays as the layout or an earlier live bind left
        // it.
        baseViewHolder.setGone(R.id.llCourse, true);
        baseViewHolder.setGone(R.id.tvCourseNum, true);
        baseViewHolder.setGone(R.id.ll_live, true);
        baseViewHolder.setGone(R.id.iv_exit, true);
        Glide.with(mContext)
                .load(bean.getCover().large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into((ImageView) baseViewHolder.getView(R.id.ivCover));
        baseViewHolder.setText(R.id.tvTitle, bean.getTitle());
        baseViewHolder.setText(R.id.card_num, bean.getStudentNum() + "");
    }

    /**
     * 其余类型
     * 题库
     */
    private void setItemBankExercisesHolder(BaseViewHolder baseViewHolder, JoinedItem bean) {
        baseViewHolder.setGone(R.id.tvCourseNum, true);/*不展示课程数*/
        baseViewHolder.setGone(R.id.ll_live, true);
        baseViewHolder.setGone(R.id.iv_exit, true);
        baseViewHolder.setGone(R.id.card_num, true);
        // Both the exercise and its cover must be non-null before .large is read.
        if (bean.getItemBankExercise() != null && bean.getItemBankExercise().getCover() != null) {
            Glide.with(mContext)
                    .load(bean.getItemBankExercise().getCover().large)
                    .apply(Constants.IMAGE_COURSE_OPTION)
                    .into((ImageView) baseViewHolder.getView(R.id.ivCover));/*展示封面*/
        } else {
            // A reused row must not keep the previous row's cover.
            Glide.with(mContext).clear((ImageView) baseViewHolder.getView(R.id.ivCover));
        }
        // Falls back to the entry's own title when no exercise object is attached.
        baseViewHolder.setText(R.id.tvTitle, bean.getItemBankExercise() == null ? bean.getTitle()
                : bean.getItemBankExercise().getTitle());/*展示名称*/
        // The completion rate goes into one format string and the mastery rate into another.
        // tv_plane_name is then recoloured to the primary colour.
        baseViewHolder.setText(R.id.tvStudyProgress, String.format(StringUtils.getString(R.string.label_item_bank_answer_percent), bean.getCompletionRate()));
        baseViewHolder.setText(R.id.tv_plane_name, String.format(StringUtils.getString(R.string.label_item_bank_learning_percent), bean.getMasteryRate()));
        baseViewHolder.setTextColor(R.id.tv_plane_name, getContext().getResources().getColor(R.color.primary_color));
    }

    /**
     * 教学计划下展示学习进度
     */
    private void setProgressStr(int finishTask, int publishedTaskNum, TextView tvStudyProgress) {
        // Zero learned tasks is tested first, so 0 of 0 reads as not started. For example, 10 of
        // 10 reads as finished, and 3 of 10 fills the task format with 3 and 10. Not started uses
        // the secondary font colour; the other two cases use the primary colour.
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
     * 是否展示班级学生数量
     */
    private void setClassroomStudentNum(BaseViewHolder viewHolder, String studentNum) {
        // Same show-or-hide pattern as the course count, but driven by the classroom flag.
        if (mSchoolService.isShowClassroomStudentNum()) {
            viewHolder.setGone(R.id.card_num, false);
            viewHolder.setText(R.id.card_num, studentNum);
        } else {
            viewHolder.setGone(R.id.card_num, true);
        }
    }

    /**
     * Library hook returning the module that drives paging for this adapter.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

/*
 * Binds each joined classroom into the shared study row. It hides the progress and live blocks,
 * shows the course count, loads the cover and title, and shows the student count only when the
 * school service allows classroom counts. The Glide request manager is taken once from the
 * constructor's context and reused for every row. A load-more module lets the list page.
 */
package com.weldemex.kuozhi.core.ui.study.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;

/**
 * 【学习】班级学习列表
 */
public class StudyClassroomListAdapter extends BaseQuickAdapter<ClassroomBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Obtained once in the constructor and reused for every cover load instead of calling
     * Glide.with per row.
     */
    private RequestManager mRequestManager;
    /**
     * Asked on every bind, so the count's visibility follows the service's current answer.
     */
    private ISchoolService mSchoolService=new SchoolServiceImpl();

    public StudyClassroomListAdapter(Context context) {
        super(R.layout.item_study_type_list);
        mRequestManager = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassroomBean classroomBean) {
        baseViewHolder.setGone(R.id.llCourse, true);/*不展示学习情况*/
        baseViewHolder.setGone(R.id.tvCourseNum, false);/*展示课程数*/
        baseViewHolder.setGone(R.id.ll_live, true);
        // Reads cover.large directly, so each classroom must have a non-null cover.
        mRequestManager
                .load(classroomBean.cover.large)
                .apply(Constants.IMAGE_CLASSROOM_OPTION)
                .into((ImageView) baseViewHolder.getView(R.id.ivCover));
        baseViewHolder.setText(R.id.tvTitle, classroomBean.title);
        // The course count fills the single placeholder of the count format string.
        baseViewHolder.setText(R.id.tvCourseNum, String.format(StringUtils.getString(R.string.label_all_course_num), classroomBean.courseNum));
        setStudentNumView(baseViewHolder, classroomBean.studentNum + "");
    }

    /**
     * 是否展示班级学生数量
     */
    private void setStudentNumView(BaseViewHolder viewHolder, String studentNum) {
        // Both branches set card_num's visibility, so a recycled row cannot keep a count that
        // should now be hidden.
        if (mSchoolService.isShowClassroomStudentNum()) {
            viewHolder.setGone(R.id.card_num, false);
            viewHolder.setText(R.id.card_num, studentNum);
        } else {
            viewHolder.setGone(R.id.card_num, true);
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

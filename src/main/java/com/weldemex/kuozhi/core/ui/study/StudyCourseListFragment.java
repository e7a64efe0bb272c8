/*
 * Lists the courses the user has joined, fetched through getMyStudyCourse, and opens the tapped
 * course on its course set and plan with the "learn" tab.
 */
package com.weldemex.kuozhi.core.ui.study;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyCourseListAdapter;

/**
 * The courses the user has joined; a row opens the course.
 */
public class StudyCourseListFragment extends BaseStudyTypeListFragment<StudyCourseListAdapter> {

    /**
     * The index is kept in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static StudyCourseListFragment newInstance(int index) {
        StudyCourseListFragment fragment = new StudyCourseListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudyCourseListAdapter createAdapter() {
        return new StudyCourseListAdapter(mContext);
    }

    @Override
    protected void getListData() {
        getMyStudyCourse();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudyCourse item = (StudyCourse) adapter.getItem(position);
        // The course set id comes from the nested courseSet and the plan id from the row itself.
        CourseSetActivity.launch(mContext, item.courseSet.id, item.id, "learn");
    }
}

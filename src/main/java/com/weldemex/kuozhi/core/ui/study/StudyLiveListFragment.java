/*
 * Lists the live courses the user has joined, fetched through getMyStudyLiveCourseSet. A tap opens
 * the course page on the "learn" tab.
 */
package com.weldemex.kuozhi.core.ui.study;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyLiveListAdapter;

/**
 * The live courses the user has joined; a row opens the course.
 */
public class StudyLiveListFragment extends BaseStudyTypeListFragment<StudyLiveListAdapter> {

    /**
     * The index is stored in the arguments bundle, which survives fragment recreation.
     */
    public static StudyLiveListFragment newInstance(int index) {
        StudyLiveListFragment fragment = new StudyLiveListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudyLiveListAdapter createAdapter() {
        return new StudyLiveListAdapter(mContext);
    }

    @Override
    protected void getListData() {
        getMyStudyLiveCourseSet();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Study item = (Study) adapter.getItem(position);
        // On these rows, id is passed as the course set id and courseId as the plan id. This
        // differs from StudyCourseListFragment, which reads the set id from a nested courseSet.
        CourseSetActivity.launch(mContext, item.id, item.courseId, "learn");
    }
}

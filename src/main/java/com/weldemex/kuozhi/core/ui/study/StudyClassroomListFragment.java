/*
 * Lists the classrooms the user has joined, fetched through getMyStudyClassRoom, and opens the
 * tapped classroom by its id.
 */
package com.weldemex.kuozhi.core.ui.study;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.ui.study.classroom.ClassroomActivity;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyClassroomListAdapter;

/**
 * The classrooms the user has joined; a row opens the classroom.
 */
public class StudyClassroomListFragment extends BaseStudyTypeListFragment<StudyClassroomListAdapter> {

    /**
     * The index goes into the arguments bundle so that it is still there when Android recreates
     * the fragment.
     */
    public static StudyClassroomListFragment newInstance(int index) {
        StudyClassroomListFragment fragment = new StudyClassroomListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudyClassroomListAdapter createAdapter() {
        return new StudyClassroomListAdapter(mContext);
    }

    @Override
    protected void getListData() {
        getMyStudyClassRoom();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds only while this fragment's adapter holds ClassroomBean rows; any other
        // row type throws ClassCastException here.
        ClassroomBean item = (ClassroomBean) adapter.getItem(position);
        ClassroomActivity.launch(mContext, item.id);
    }
}

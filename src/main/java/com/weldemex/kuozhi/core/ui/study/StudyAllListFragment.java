/*
 * Lists everything the user has joined and opens the tapped row on the screen that matches its
 * item type. getListData fetches the rows through getMeJoined. createAdapter supplies the adapter
 * that holds the rows, which the base list fragment works with.
 */
package com.weldemex.kuozhi.core.ui.study;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.ui.study.classroom.ClassroomActivity;
import com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.kuozhi.core.ui.study.itembank.exercises.unjoin.ItemBankExerciseActivity;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyAllListAdapter;

/**
 * All the user has joined; a row opens the course, classroom or item bank.
 */
public class StudyAllListFragment extends BaseStudyTypeListFragment<StudyAllListAdapter> {

    /**
     * The index is stored under ARG_INDEX in the arguments bundle rather than in a field, because
     * Android restores a recreated fragment's arguments but not its fields.
     */
    public static StudyAllListFragment newInstance(int index) {
        StudyAllListFragment fragment = new StudyAllListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudyAllListAdapter createAdapter() {
        return new StudyAllListAdapter(mContext);
    }

    @Override
    protected void getListData() {
        getMeJoined();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JoinedItem item = (JoinedItem) adapter.getItem(position);
        // Type 2 opens a classroom by the row id. Type 4 opens an item bank by its exercise id,
        // not the row id. Every other type is taken as a course and opened on its course set and
        // plan with the "learn" tab.
        if (item.getItemType() == 2) {
            ClassroomActivity.launch(mContext, item.getId());
        } else if (item.getItemType() == 4) {
            ItemBankExerciseActivity.launch(mContext, item.getExerciseId(), "learn");
        } else {
            CourseSetActivity.launch(mContext, item.getCourseSet().id, item.getId(), "learn");
        }
    }
}

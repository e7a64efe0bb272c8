/*
 * Lists the item banks the user has joined, fetched through findMyStudyItemBankExercises. A tap
 * opens the tapped item bank on its "learn" tab.
 */
package com.weldemex.kuozhi.core.ui.study;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;
import com.weldemex.kuozhi.core.ui.study.itembank.exercises.unjoin.ItemBankExerciseActivity;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyItemBankExercisesListAdapter;

/**
 * The item banks the user has joined; a row opens the item bank.
 */
public class StudyItemBankExercisesListFragment extends BaseStudyTypeListFragment<StudyItemBankExercisesListAdapter> {

    /**
     * The index goes into the arguments bundle so that a recreated fragment still has it.
     */
    public static StudyItemBankExercisesListFragment newInstance(int index) {
        StudyItemBankExercisesListFragment fragment = new StudyItemBankExercisesListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudyItemBankExercisesListAdapter createAdapter() {
        return new StudyItemBankExercisesListAdapter(mContext);
    }

    @Override
    protected void getListData() {
        findMyStudyItemBankExercises();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudyItemBankExercise item = (StudyItemBankExercise) adapter.getItem(position);
        // The id passed on is the nested item bank exercise's id, not any id of the row itself. A
        // row without a nested exercise would throw here.
        ItemBankExerciseActivity.launch(mContext, item.getItemBankExercise().getId(), "learn");
    }
}

/*
 * Runs an item-bank assessment exercise. launch puts the project in the Intent and hands the
 * category to LargeIntentDataHolder. onCreate fixes the test type, and initAssessmentData either
 * resumes the latest unfinished answer record or starts a new assessment run through the
 * presenter. Documents open in ResourcePlayerActivity, while video resources are fetched by the
 * presenter and returned through a callback.
 */
package com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module.assessmnet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.assessment.bean.AnswerRecordStatus;
import com.weldemex.itemcard.bean.TestType;
import com.weldemex.itemcard.rxbus.listener.CallBackListener;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.AssessmentCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module.BaseExercisesActivity;
import com.weldemex.zhixiang.core.ui.study.tasks.ItemDetail;
import com.weldemex.zhixiang.core.ui.study.tasks.ResourcePlayerActivity;
import com.weldemex.zhixiang.core.util.LargeIntentDataHolder;

import java.util.Map;

public class AssessmentExercisesActivity extends BaseExercisesActivity<AssessmentCategory> {

    public static void launch(Context context, ItemBankExercisesProject project, AssessmentCategory chapterCategory) {
        Intent intent = new Intent(context, AssessmentExercisesActivity.class);
        intent.putExtra(EXTRA_EXERCISES_PROJECT, project);
        // The category is not put into the Intent extras; it is handed over through
        // LargeIntentDataHolder under the EXTRA_CATEGORY key instead.
        LargeIntentDataHolder.put(EXTRA_CATEGORY, chapterCategory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the type is already set when any base-class code in
        // onCreate runs.
        mTestType = TestType.ASSESSMENT_EXERCISE;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAssessmentData() {
        super.initAssessmentData();
        setToolbarTitle(mCategory.getAssessment().getName());
        // Resumes only when a latest record exists and its status is paused or doing. A null
        // record or any other status falls through to starting a new exercise.
        if (mCategory.getLatestAnswerRecord() != null &&
                (mCategory.getLatestAnswerRecord().getStatus() == AnswerRecordStatus.paused ||
                        mCategory.getLatestAnswerRecord().getStatus() == AnswerRecordStatus.doing)) {
            // The record id is a String parsed to int, so a non-numeric id makes Integer.parseInt
            // throw NumberFormatException.
            mPresenter.continueAnswer(Integer.parseInt(mCategory.getLatestAnswerRecord().getAnswerRecordId())
                    , mItemBankExercisesProject.getId());
        } else {
            // A new run is keyed by project id, the category's module id and the assessment id,
            // which is also parsed from a String.
            mPresenter.startAssessmentsExercises(mItemBankExercisesProject.getId(), mCategory.getModuleId()
                    , Integer.parseInt(mCategory.getAssessment().getId()));
        }
    }

    @Override
    public void showDoc(ItemDetail itemDetail, String docTitle) {
        Intent intent = new Intent();
        intent.setClass(this, ResourcePlayerActivity.class);
        intent.putExtra("resNo", itemDetail.getData().getResNo());
        intent.putExtra("token", itemDetail.getData().getToken());
        intent.putExtra("title", docTitle);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void playVideo(String resNo, String token, CallBackListener<Map<String, String>> callBackListener) {
        // The presenter resolves the resource from resNo and token, and the outcome reaches
        // callBackListener as a string map.
        mPresenter.getResource(resNo, token, callBackListener);
    }
}

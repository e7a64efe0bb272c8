/*
 * Runs a chapter exercise from the item bank. Both launch overloads put the project, module id and
 * category into the Intent and also hand the category to LargeIntentDataHolder; only the second
 * adds an exercise_mode extra. onCreate sets the test type before base setup. initAssessmentData
 * resumes a paused or doing answer record, or otherwise starts chapter exercises for the module,
 * mode and chapter. Documents open in ResourcePlayerActivity, and videos go through the
 * presenter's getResource.
 */
package com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module.chapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.weldemex.assessment.bean.AnswerRecordStatus;
import com.weldemex.itemcard.bean.TestType;
import com.weldemex.itemcard.rxbus.listener.CallBackListener;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ChapterCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module.BaseExercisesActivity;
import com.weldemex.zhixiang.core.ui.study.tasks.ItemDetail;
import com.weldemex.zhixiang.core.ui.study.tasks.ResourcePlayerActivity;
import com.weldemex.zhixiang.core.util.LargeIntentDataHolder;

import java.util.Map;

public class ChapterExercisesActivity extends BaseExercisesActivity<ChapterCategory> {

    public static void launch(Context context, ItemBankExercisesProject project, int moduleId, ChapterCategory chapterCategory) {
        Intent intent = new Intent(context, ChapterExercisesActivity.class);
        intent.putExtra(EXTRA_EXERCISES_PROJECT, project);
        intent.putExtra(EXTRA_MODULE_ID, moduleId);
        intent.putExtra(EXTRA_CATEGORY, chapterCategory);
        // Unlike the assessment launch, the category travels both as an Intent extra and through
        // LargeIntentDataHolder under the same key.
        LargeIntentDataHolder.put(EXTRA_CATEGORY, chapterCategory);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument launch, plus chapterMode stored under the literal key
     * exercise_mode; the other overload puts no such extra.
     */
    public static void launch(Context context, ItemBankExercisesProject project, int moduleId, int chapterMode, ChapterCategory chapterCategory) {
        Intent intent = new Intent(context, ChapterExercisesActivity.class);
        intent.putExtra(EXTRA_EXERCISES_PROJECT, project);
        intent.putExtra(EXTRA_MODULE_ID, moduleId);
        intent.putExtra("exercise_mode", chapterMode);
        intent.putExtra(EXTRA_CATEGORY, chapterCategory);
        LargeIntentDataHolder.put(EXTRA_CATEGORY, chapterCategory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the chapter test type is in place before base-class
        // creation code runs.
        mTestType = TestType.CHAPTER_EXERCISE;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Debug log tagged watching, for example "onDestroy: ChapterExercisesActivity", marks when
        // this screen is torn down.
        LogUtils.d("watching", "onDestroy: " + getClass().getSimpleName());
        super.onDestroy();
    }


    @Override
    public void initAssessmentData() {
        super.initAssessmentData();
        // The title comes from the chapter's own name, not from an assessment name as in the
        // assessment screen.
        setToolbarTitle(mCategory.getName());
        // Resume rule: the latest record must be non-null and paused or doing; otherwise a fresh
        // chapter run starts.
        if (mCategory.getLatestAnswerRecord() != null &&
                (mCategory.getLatestAnswerRecord().getStatus() == AnswerRecordStatus.paused ||
                        mCategory.getLatestAnswerRecord().getStatus() == AnswerRecordStatus.doing)) {
            // The String record id is parsed to int, and a non-numeric value throws
            // NumberFormatException.
            mPresenter.continueAnswer(Integer.parseInt(mCategory.getLatestAnswerRecord().getAnswerRecordId())
                    , mItemBankExercisesProject.getId());
        } else {
            // A new run uses mModuleId and mExerciseMode inherited from the base class plus the
            // chapter's id, which is passed without parsing.
            mPresenter.startChapterExercises(mItemBankExercisesProject.getId(), mModuleId, mExerciseMode, mCategory.getId());
        }
    }

    @Override
    public void playVideo(String resNo, String token, CallBackListener<Map<String, String>> callBackListener) {
        mPresenter.getResource(resNo, token, callBackListener);
    }

    @Override
    public void showDoc(ItemDetail itemDetail, String docTitle) {
        Intent intent = new Intent();
        intent.setClass(this, ResourcePlayerActivity.class);
        // Extras keyed resNo, token and title carry the document's resource number, access token
        // and caption to the player screen.
        intent.putExtra("resNo", itemDetail.getData().getResNo());
        intent.putExtra("token", itemDetail.getData().getToken());
        intent.putExtra("title", docTitle);
        ActivityUtils.startActivity(intent);
    }
}

/*
 * Declares the exercise screen and its presenter. The presenter starts a chapter or paper
 * exercise, resumes an answer record, or fetches a resource, and the view receives the resulting
 * assessment.
 */
package com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module;

import com.weldemex.assessment.bean.AssessmentDataBean;
import com.weldemex.itemcard.rxbus.listener.CallBackListener;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.IBaseView;

import java.util.Map;

public interface BaseExercisesContract {

    interface View extends IBaseView {

        void showAssessment(AssessmentDataBean assessment);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Resumes an existing answer record rather than starting a new one.
         */
        void continueAnswer(int answerRecordId, int exerciseId);

        void startChapterExercises(int exerciseId, int moduleId, int exerciseMode, int categoryId);

        void startAssessmentsExercises(int exerciseId, int moduleId, int assessmentId);

        /**
         * Delivers the result to the given callback rather than to the view.
         */
        void getResource(String resNo, String token, CallBackListener<Map<String, String>> callBackListener);
    }
}

/*
 * Turns each start or resume call into a service request that carries the app token and runs it
 * through show. show opens a loading dialog, passes the assessment to the view, and dismisses the
 * dialog when done. Resource lookups skip the dialog and go straight to a callback. Each
 * subscriber is given the base class's mSubscriptions.
 */
package com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module;

import com.weldemex.assessment.bean.AssessmentDataBean;
import com.weldemex.itemcard.rxbus.listener.CallBackListener;
import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.service.IItemBankExerciseStudyService;
import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.service.ItemBankExerciseStudyServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import java.util.Map;

import rx.Observable;

/**
 * Starts a chapter or paper exercise, or resumes an answer record, and shows what the school returns.
 */
public class BaseExercisesPresenter extends BaseRecyclePresenter<BaseExercisesContract.View>
        implements BaseExercisesContract.Presenter {
    /**
     * One service instance per presenter, created along with it.
     */
    private final IItemBankExerciseStudyService mService = new ItemBankExerciseStudyServiceImpl();

    public BaseExercisesPresenter(BaseExercisesContract.View view) {
        super(view);
    }

    /**
     * Shared by the three exercise calls so each gets the same loading and display steps.
     */
    private void show(Observable<AssessmentDataBean> exercise) {
        // Shown before subscribing so the dialog is up before any result can arrive.
        getView().showLoadingDialog("");
        exercise.subscribe(new BaseSubscriber<AssessmentDataBean>(mSubscriptions) {
            @Override
            public void onNext(AssessmentDataBean assessment) {
                getView().showAssessment(assessment);
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog opened in show; BaseSubscriber decides when this runs.
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void continueAnswer(int answerRecordId, int exerciseId) {
        // Reads the app's token at the moment of the call.
        show(mService.continueAnswer(answerRecordId, exerciseId, WeldemexApp.app.token));
    }

    @Override
    public void startChapterExercises(int exerciseId, int moduleId, int exerciseMode, int categoryId) {
        show(mService.startChapterExercises(exerciseId, moduleId, exerciseMode, categoryId, WeldemexApp.app.token));
    }

    @Override
    public void startAssessmentsExercises(int exerciseId, int moduleId, int assessmentId) {
        show(mService.startAssessmentsExercises(exerciseId, moduleId, assessmentId, WeldemexApp.app.token));
    }

    @Override
    public void getResource(String resNo, String token, CallBackListener<Map<String, String>> callBackListener) {
        // Uses the caller's token, not the app's, and shows no loading dialog.
        mService.getResource(resNo, token).subscribe(new BaseSubscriber<Map<String, String>>(mSubscriptions) {
            @Override
            public void onNext(Map<String, String> resource) {
                // Forwards the map unchanged; the exercise screen reads its "title" entry.
                callBackListener.onResult(resource);
            }
        });
    }
}

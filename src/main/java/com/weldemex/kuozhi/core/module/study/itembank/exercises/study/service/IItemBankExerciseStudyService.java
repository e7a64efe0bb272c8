/*
 * Declares the service calls for item bank exercises, each returning an rx Observable;
 * ItemBankExerciseStudyServiceImpl implements it on top of a DAO. Most methods mirror
 * IItemBankExerciseStudyAPI argument for argument, token last, but getItemBanks takes categoryId,
 * sort and price instead of a ready query map.
 */
package com.weldemex.kuozhi.core.module.study.itembank.exercises.study.service;

import com.weldemex.assessment.bean.AssessmentDataBean;
import com.weldemex.itemcard.bean.ReviewReport;
import com.weldemex.itemcard.bean.SubmitReviewReport;
import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.AssessmentCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ChapterCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IItemBankExerciseStudyService {

    Observable<DataPageResult<StudyItemBankExercise>> findMyItemBankExercises(
            int offset, int limit, String token);

    Observable<List<ChapterCategory>> getMyItemBankChapterExercisesByModuleId(
            int exerciseId , int moduleId, String token);

    Observable<DataPageResult<AssessmentCategory>> findMyItemBankAssessmentExercisesByModuleId(
            int exerciseId , int moduleId, int offset, int limit, String token);

    /**
     * Starts a chapter without sending any exercise mode.
     */
    Observable<AssessmentDataBean> startChapterExercises(
            int exerciseId , int moduleId, int categoryId, String token);

    /**
     * The chapter start of the newer screens, which also choose how the chapter is practised.
     */
    Observable<AssessmentDataBean> startChapterExercises(
            int exerciseId, int moduleId, int exerciseMode, int categoryId, String token);

    /**
     * Keeps the answerRecordId-then-exerciseId order of IItemBankExerciseStudyAPI; only the
     * Retrofit layer takes exerciseId first.
     */
    Observable<AssessmentDataBean> continueAnswer(int answerRecordId, int exerciseId, String token);

    Observable<Map<String, String>> getResource(String resNo, String token);

    Observable<AssessmentDataBean> startAssessmentsExercises(
            int exerciseId , int moduleId, int assessmentId, String token);

    Observable<ReviewReport> submitExercisesReviewReport(
            int exerciseId, SubmitReviewReport reviewReport, String token);

    /**
     * The implementation turns these three values into query parameters, and price is sent only
     * when it is 0.
     */
    Observable<DataPageResult<ItemBankExercisesProject>> getItemBanks(int categoryId, String sort, int price);

    /**
     * Needs no token.
     */
    Observable<List<GoodsCategory>> getItemBankCategory();
}

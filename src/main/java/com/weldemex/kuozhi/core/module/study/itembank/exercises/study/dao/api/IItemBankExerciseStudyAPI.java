/*
 * Declares the request contract that ItemBankExerciseStudyAPIImpl fulfils by calling the Retrofit
 * interface ItemBankExerciseStudyAPI, with every call returning an rx Observable. All methods but
 * the last two take the caller's token as their final argument, so the implementation can attach
 * it as a header; getItemBanks and getItemBankCategory take none.
 */
package com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao.api;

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

public interface IItemBankExerciseStudyAPI {

    Observable<DataPageResult<StudyItemBankExercise>> findMyItemBankExercises(
            int offset, int limit, String token);

    Observable<List<ChapterCategory>> getMyItemBankChapterExercisesByModuleId(
            int exerciseId , int moduleId, String token);

    Observable<DataPageResult<AssessmentCategory>> findMyItemBankAssessmentExercisesByModuleId(
            int exerciseId , int moduleId, int offset, int limit, String token);

    Observable<AssessmentDataBean> startChapterExercises(
            int exerciseId , int moduleId, int categoryId, String token);

    /**
     * Same request as the overload above, plus an exerciseMode form field.
     */
    Observable<AssessmentDataBean> startChapterExercises(
            int exerciseId, int moduleId, int exerciseMode, int categoryId, String token);

    /**
     * answerRecordId comes before exerciseId here, the reverse of the Retrofit method, so the
     * implementation has to reorder them.
     */
    Observable<AssessmentDataBean> continueAnswer(int answerRecordId, int exerciseId, String token);

    Observable<Map<String, String>> getResource(String resNo, String token);

    Observable<AssessmentDataBean> startAssessmentsExercises(
            int exerciseId , int moduleId, int assessmentId, String token);

    Observable<ReviewReport> submitExercisesReviewReport(
            int exerciseId, SubmitReviewReport reviewReport, String token);

    /**
     * Takes the finished query parameters as a map; the service layer builds them from categoryId,
     * sort and price.
     */
    Observable<DataPageResult<ItemBankExercisesProject>> getItemBanks(Map<String, String> param);

    Observable<List<GoodsCategory>> getItemBankCategory();
}

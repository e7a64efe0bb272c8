/*
 * Implements IItemBankExerciseStudyService by delegating to an ItemBankExerciseStudyDaoImpl that
 * each instance creates for itself. All methods but getItemBanks pass their arguments to the DAO
 * unchanged and return its Observable. getItemBanks builds an ordered query map from the category,
 * sort and price arguments before delegating.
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
import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao.IItemBankExerciseStudyDao;
import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao.ItemBankExerciseStudyDaoImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ItemBankExerciseStudyServiceImpl implements IItemBankExerciseStudyService {
    /**
     * Set once in the constructor and never reassigned in this class; every call goes through it.
     */
    private IItemBankExerciseStudyDao mExerciseDao;

    public ItemBankExerciseStudyServiceImpl() {
        // The DAO is created here rather than passed in, so each service instance gets its own.
        mExerciseDao = new ItemBankExerciseStudyDaoImpl();
    }

    @Override
    public Observable<DataPageResult<StudyItemBankExercise>> findMyItemBankExercises(
            int offset, int limit, String token) {
        return mExerciseDao.findMyItemBankExercises(offset, limit, token);
    }

    @Override
    public Observable<List<ChapterCategory>> getMyItemBankChapterExercisesByModuleId(
            int exerciseId, int moduleId, String token) {
        return mExerciseDao.getMyItemBankChapterExercisesByModuleId(exerciseId, moduleId, token);
    }

    @Override
    public Observable<DataPageResult<AssessmentCategory>> findMyItemBankAssessmentExercisesByModuleId(
            int exerciseId, int moduleId, int offset, int limit, String token) {
        return mExerciseDao.findMyItemBankAssessmentExercisesByModuleId(exerciseId, moduleId,
                offset, limit, token);
    }

    @Override
    public Observable<AssessmentDataBean> startChapterExercises(
            int exerciseId, int moduleId, int categoryId, String token) {
        return mExerciseDao.startChapterExercises(exerciseId, moduleId, categoryId, token);
    }

    @Override
    public Observable<AssessmentDataBean> startChapterExercises(
            int exerciseId, int moduleId, int exerciseMode, int categoryId, String token) {
        return mExerciseDao.startChapterExercises(exerciseId, moduleId, exerciseMode, categoryId, token);
    }

    @Override
    public Observable<AssessmentDataBean> continueAnswer(int answerRecordId, int exerciseId, String token) {
        // Forwards answerRecordId before exerciseId, in the same order it receives them.
        return mExerciseDao.continueAnswer(answerRecordId, exerciseId, token);
    }

    @Override
    public Observable<Map<String, String>> getResource(String resNo, String token) {
        return mExerciseDao.getResource(resNo, token);
    }

    @Override
    public Observable<AssessmentDataBean> startAssessmentsExercises(
            int exerciseId, int moduleId, int assessmentId, String token) {
        return mExerciseDao.startAssessmentsExercises(exerciseId, moduleId, assessmentId, token);
    }

    @Override
    public Observable<ReviewReport> submitExercisesReviewReport(
            int exerciseId, SubmitReviewReport reviewReport, String token) {
        return mExerciseDao.submitExercisesReviewReport(exerciseId, reviewReport, token);
    }

    @Override
    public Observable<DataPageResult<ItemBankExercisesProject>> getItemBanks(int categoryId, String sort, int price) {
        // A LinkedHashMap keeps insertion order, so the entries are iterated as categoryId, type,
        // sort and then price.
        Map<String, String> param = new LinkedHashMap<>();
        // Concatenating with an empty string turns the int into its decimal text, so 12 becomes
        // "12".
        param.put("categoryId", "" + categoryId);
        // type is always "all"; callers cannot change it.
        param.put("type", "all");
        param.put("sort", sort);
        // Only a price of exactly 0 adds the parameter: getItemBanks(5, s, 0) gives categoryId=5,
        // type=all, sort=s, price=0, while a price of 1 or -1 leaves price out entirely, so no
        // price value is sent.
        if (price == 0) {
            param.put("price", "" + 0);
        }
        // The DAO receives four entries when price is 0 and three otherwise.
        return mExerciseDao.getItemBanks(param);
    }

    @Override
    public Observable<List<GoodsCategory>> getItemBankCategory() {
        return mExerciseDao.getItemBankCategory();
    }
}

/*
 * Implements IItemBankExerciseStudyAPI by building a Retrofit client for ItemBankExerciseStudyAPI
 * on each call and returning that endpoint's Observable. Every method starts from
 * HttpUtils.getInstance(), passes the token to addTokenHeader where the interface supplies one,
 * creates the client and ends with the RxUtils.switch2Main() transformer. Only
 * submitExercisesReviewReport reshapes its input, turning the report object into a JSON request
 * body with Gson. getItemBanks and getItemBankCategory skip addTokenHeader.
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
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ItemBankExerciseStudyAPIImpl implements IItemBankExerciseStudyAPI {

    @Override
    public Observable<DataPageResult<StudyItemBankExercise>> findMyItemBankExercises(int offset, int limit, String token) {
        // The token header is added before createApi, so the client built from this HttpUtils
        // instance carries it; the request itself runs only when the returned Observable is
        // subscribed.
        return HttpUtils.getInstance().addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .findMyItemBankExercises(offset, limit)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<List<ChapterCategory>> getMyItemBankChapterExercisesByModuleId(int exerciseId, int moduleId, String token) {
        // Chapters come back as a plain list rather than a DataPageResult, so this call takes no
        // offset or limit.
        return HttpUtils.getInstance().addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .getMyItemBankChapterExercisesByModuleId(exerciseId, moduleId)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<DataPageResult<AssessmentCategory>> findMyItemBankAssessmentExercisesByModuleId(
            int exerciseId, int moduleId, int offset, int limit, String token) {
        // offset and limit go out as query parameters next to the two path ids.
        return HttpUtils.getInstance()
                .addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .findMyItemBankAssessmentExercisesByModuleId(exerciseId, moduleId, offset, limit)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<AssessmentDataBean> startChapterExercises(int exerciseId, int moduleId, int categoryId, String token) {
        // Sends only moduleId and categoryId as form fields; no exerciseMode field is included.
        return HttpUtils.getInstance()
                .addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .startChapterExercises(exerciseId, moduleId, categoryId)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<AssessmentDataBean> startChapterExercises(int exerciseId, int moduleId, int exerciseMode,
                                                                int categoryId, String token) {
        // Same endpoint as the overload above, with exerciseMode added as a form field between
        // moduleId and categoryId.
        return HttpUtils.getInstance()
                .addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .startChapterExercises(exerciseId, moduleId, exerciseMode, categoryId)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<AssessmentDataBean> continueAnswer(int answerRecordId, int exerciseId, String token) {
        // Arguments arrive as answerRecordId, exerciseId but are passed in the Retrofit order
        // exerciseId, answerRecordId; with answerRecordId 7 and exerciseId 3 the path becomes
        // item_bank_exercises/3/answer_records/7, while passing them straight through would swap
        // the two ids in the path.
        return HttpUtils.getInstance()
                .addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .continueAnswer(exerciseId, answerRecordId)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<Map<String, String>> getResource(String resNo, String token) {
        // resNo is placed in the path as given, so the caller supplies the full identifier string;
        // the response arrives as a string-to-string map.
        return HttpUtils.getInstance()
                .addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .getResource(resNo)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<AssessmentDataBean> startAssessmentsExercises(int exerciseId, int moduleId, int assessmentId, String token) {
        return HttpUtils.getInstance()
                .addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .startAssessmentsExercises(exerciseId, moduleId, assessmentId)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<ReviewReport> submitExercisesReviewReport(int exerciseId, SubmitReviewReport reviewReport, String token) {
        // The body is built when this method runs, on the calling thread, not when the returned
        // Observable is subscribed.
        RequestBody body = getRequestBody(reviewReport);
        return HttpUtils.getInstance()
                .addTokenHeader(token)
                .createApi(ItemBankExerciseStudyAPI.class)
                .submitExercisesReviewReport(exerciseId, body)
                .compose(RxUtils.switch2Main());
    }

    private RequestBody getRequestBody(Object object) {
        // A fresh Gson with default settings, which leaves fields holding null out of the JSON.
        String json = new Gson().toJson(object);
        // The JSON text is wrapped with an application/json media type so the server reads the
        // body as JSON.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    @Override
    public Observable<DataPageResult<ItemBankExercisesProject>> getItemBanks(Map<String, String> param) {
        // No addTokenHeader call here, so the query map is the only caller input sent.
        return HttpUtils.getInstance()
                .createApi(ItemBankExerciseStudyAPI.class)
                .getItemBanks(param)
                .compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<List<GoodsCategory>> getItemBankCategory() {
        // Like getItemBanks, built without a token header and with no arguments.
        return HttpUtils.getInstance()
                .createApi(ItemBankExerciseStudyAPI.class)
                .getItemBankCategory()
                .compose(RxUtils.switch2Main());
    }
}

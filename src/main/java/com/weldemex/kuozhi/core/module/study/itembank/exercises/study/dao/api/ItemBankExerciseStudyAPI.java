/*
 * Describes the HTTP endpoints for item bank exercises as a Retrofit interface, from which
 * HttpUtils builds a client inside ItemBankExerciseStudyAPIImpl. No method takes a token; the
 * implementation adds it as a header before creating the client. The GET methods send ids in the
 * path and offsets or limits in the query, the form-encoded POSTs send moduleId and the chosen
 * category or assessment as fields, and the review report POST carries a body the caller has
 * already encoded. Both startChapterExercises methods post to the same path and differ only in
 * whether an exerciseMode field is sent.
 */
package com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao.api;

import com.weldemex.assessment.bean.AssessmentDataBean;
import com.weldemex.itemcard.bean.ReviewReport;
import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.AssessmentCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ChapterCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths carry no leading slash, so Retrofit resolves them against the base URL of the client that
 * createApi builds.
 */
public interface ItemBankExerciseStudyAPI {

    /**
     * 获取题库练习列表中我的题库练习
     */
    @Headers("Cache-Control:1")
    @GET("me/item_bank_exercises")
    Observable<DataPageResult<StudyItemBankExercise>> findMyItemBankExercises(
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * 获取题库练习-章节练习中某模块的章节列表
     */
    @GET("me/item_bank_exercises/{exerciseId}/modules/{moduleId}/categories")
    Observable<List<ChapterCategory>> getMyItemBankChapterExercisesByModuleId(
            @Path("exerciseId") int exerciseId ,
            @Path("moduleId") int moduleId);

    /**
     * 获取题库练习-测验练习中的试卷列表
     */
    @GET("me/item_bank_exercises/{exerciseId}/modules/{moduleId}/assessments")
    Observable<DataPageResult<AssessmentCategory>> findMyItemBankAssessmentExercisesByModuleId(
            @Path("exerciseId") int exerciseId ,
            @Path("moduleId") int moduleId ,
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * 开始题库练习中的章节练习
     */
    @FormUrlEncoded
    @POST("item_bank_exercises/{exerciseId}/chapter_exercise_record")
    Observable<AssessmentDataBean> startChapterExercises(
            @Path("exerciseId") int exerciseId ,
            @Field("moduleId") int moduleId ,
            @Field("categoryId") int categoryId);

    /**
     * 开始题库练习中的章节练习，按练习模式
     */
    @FormUrlEncoded
    @POST("item_bank_exercises/{exerciseId}/chapter_exercise_record")
    Observable<AssessmentDataBean> startChapterExercises(
            @Path("exerciseId") int exerciseId,
            @Field("moduleId") int moduleId,
            @Field("exerciseMode") int exerciseMode,
            @Field("categoryId") int categoryId);

    /**
     * 继续作答一条答题记录
     */
    @GET("item_bank_exercises/{exerciseId}/answer_records/{answerRecordId}")
    Observable<AssessmentDataBean> continueAnswer(
            @Path("exerciseId") int exerciseId,
            @Path("answerRecordId") int answerRecordId);

    /**
     * 题目中的云资源（文档、视频）
     */
    @GET("resources/{resNo}")
    Observable<Map<String, String>> getResource(@Path("resNo") String resNo);

    /**
     * 开始题库练习中的测验练习
     */
    @FormUrlEncoded
    @POST("item_bank_exercises/{exerciseId}/assessment_exercise_record")
    Observable<AssessmentDataBean> startAssessmentsExercises(
            @Path("exerciseId") int exerciseId ,
            @Field("moduleId") int moduleId ,
            @Field("assessmentId") int assessmentId);

    /**
     * 提交题库练习答题报告
     */
    @POST("item_bank_exercises/{exerciseId}/review_report")
    Observable<ReviewReport> submitExercisesReviewReport(
            @Path("exerciseId") int exerciseId ,
            @Body RequestBody reviewReport);

    /**
     * Each map entry becomes one query parameter, in the map's iteration order; Retrofit refuses a
     * null key or value while building the request, so every entry must hold a value.
     */
    @GET("item_bank_exercises")
    Observable<DataPageResult<ItemBankExercisesProject>> getItemBanks(@QueryMap Map<String, String> param);

    /**
     * Takes no parameters and, unlike the per-user endpoints, is sent by the implementation
     * without a token header.
     */
    @GET("item_bank_category")
    Observable<List<GoodsCategory>> getItemBankCategory();
}

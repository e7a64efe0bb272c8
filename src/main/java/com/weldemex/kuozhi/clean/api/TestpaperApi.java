/*
 * Retrofit declarations for fetching a test paper and a paper result by id, and for finishing a
 * course task. Each call answers as an Rx Observable.
 */
package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.clean.bean.TaskEvent;
import com.weldemex.kuozhi.clean.bean.test.Testpaper;
import com.weldemex.kuozhi.clean.bean.test.TestpaperResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface TestpaperApi {

    @GET("testpaper_results/{resultId}")
    Observable<TestpaperResult> getTestpaperResult(@Path("resultId") int resultId);

    @GET("testpapers/{testpaperId}")
    Observable<Testpaper> getTestpaper(@Path("testpaperId") int testpaperId);

    /**
     * The score goes as a form field beside the two path ids. The answer carries the task's result
     * after the call.
     */
    @FormUrlEncoded
    @POST("courses/{courseId}/tasks/{taskId}/finish")
    Observable<TaskEvent> finishTask(@Path("courseId") int courseId, @Path("taskId") int taskId, @Field("score") double score);
}

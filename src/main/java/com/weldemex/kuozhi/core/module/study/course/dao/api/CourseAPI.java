/*
 * Retrofit declarations for the user's course data: one task of a course, everything joined, pages
 * of courses and live course sets, today's lives, and leaving a course. The paths are relative, so
 * Retrofit resolves them against the client's base URL.
 */
package com.weldemex.kuozhi.core.module.study.course.dao.api;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.bean.study.task.MyLive;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Path;
import rx.Observable;

public interface CourseAPI {

    @GET("courses/{courseId}/tasks/{taskId}")
    Observable<CourseTaskBean> getCourseTask(@Path("courseId") int courseId, @Path("taskId") int taskId);

    @GET("me/joined")
    Observable<List<JoinedItem>> getMyJoined();

    /**
     * Unlike the list endpoints beside it, this answer comes wrapped in DataPageResult.
     */
    @GET("me/courses")
    Observable<DataPageResult<StudyCourse>> getMyStudyCourse(@Query("offset") int offset, @Query("limit") int limit);

    @GET("me/live_course_sets")
    Observable<List<Study>> getMyStudyLiveCourseSet(@Query("offset") int offset, @Query("limit") int limit);

    @GET("me/lives/today")
    Observable<List<MyLive>> getMyTodayLives();

    /**
     * DELETE on the course's path; the answer is read as a Boolean.
     */
    @DELETE("me/courses/{courseId}")
    Observable<Boolean> leaveCourse(@Path("courseId") int courseId);
}

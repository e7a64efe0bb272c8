package com.weldemex.kuozhi.core.module.study.course.dao.api;

import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

public interface CourseAPI {

    @GET("courses/{courseId}/tasks/{taskId}")
    Observable<CourseTaskBean> getCourseTask(@Path("courseId") int courseId, @Path("taskId") int taskId);
}

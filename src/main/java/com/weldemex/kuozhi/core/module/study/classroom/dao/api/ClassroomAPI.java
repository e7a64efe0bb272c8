/*
 * Retrofit declarations for the logged-in user's classrooms: a page of joined classrooms, and
 * leaving one; ClassroomServiceImpl adds the token header, not this interface.
 */
package com.weldemex.kuozhi.core.module.study.classroom.dao.api;

import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface ClassroomAPI {

    @GET("me/classrooms")
    Observable<List<ClassroomBean>> getMyStudyClassRoom(@Query("offset") int offset, @Query("limit") int limit);

    @DELETE("me/classrooms/{classroomId}")
    Observable<Boolean> leaveClassroom(@Path("classroomId") int classroomId);
}

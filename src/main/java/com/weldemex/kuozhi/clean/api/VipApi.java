/*
 * Retrofit declarations for VIP: the user's own VIP, the list of levels, a level's courses and
 * classrooms page by page, and a single course. Each call answers as an Rx Observable.
 */
package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.plugin.Vip;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface VipApi {

    @GET("me/vip")
    Observable<Vip> getUserVip();

    @GET("vip_levels")
    Observable<List<VipLevel>> getVipLevels();

    /**
     * Paged by offset and limit as query parameters, with the level id in the path. The page comes
     * back wrapped in a DataPageResult.
     */
    @GET("vip_levels/{levelId}/courses")
    Observable<DataPageResult<CourseProject>> getVipCourses(@Path("levelId") int levelId, @Query("offset") int offset,
                                                            @Query("limit") int limit);

    @GET("vip_levels/{levelId}/classrooms")
    Observable<DataPageResult<ClassroomBean>> getVipClassrooms(@Path("levelId") int levelId, @Query("offset") int offset,
                                                               @Query("limit") int limit);

    @GET("courses/{courseId}")
    Observable<CourseProject> getCourse(@Path("courseId") int courseId);
}

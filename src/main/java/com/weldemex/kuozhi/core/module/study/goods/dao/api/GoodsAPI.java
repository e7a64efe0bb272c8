/*
 * Retrofit declarations for what the school offers: single items by id, the category lists, and
 * paged, filtered lists of courses, classrooms and open courses. None of them takes a token, and
 * GoodsServiceImpl adds no token header.
 */
package com.weldemex.kuozhi.core.module.study.goods.dao.api;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.bean.study.courseset.CourseSet;
import com.weldemex.kuozhi.core.bean.study.goods.Goods;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface GoodsAPI {

    @GET("goods/{id}")
    Observable<Goods> getGoods(@Path("id") int id);

    @GET("course_sets/{id}")
    Observable<CourseSet> getCourseSet(@Path("id") int id);

    @GET("classrooms/{id}")
    Observable<ClassroomBean> getClassroom(@Path("id") int id);

    @GET("item_bank_exercises/{id}")
    Observable<ItemBankExercisesProject> getItemBankExercise(@Path("id") int id);

    /**
     * Retrofit leaves out a null type, so in that case no type filter is sent.
     */
    @GET("categories")
    Observable<List<GoodsCategory>> getCategories(@Query("type") String type);

    /**
     * The int values are always sent, so categoryId 0 goes out as categoryId=0 rather than being
     * left off; a null sort is dropped from the query.
     */
    @GET("courses")
    Observable<DataPageResult<CourseProject>> getCourses(@Query("categoryId") int categoryId, @Query("sort") String sort,
                                                         @Query("offset") int offset, @Query("limit") int limit);

    @GET("classrooms")
    Observable<DataPageResult<ClassroomBean>> getClassrooms(@Query("categoryId") int categoryId, @Query("sort") String sort,
                                                            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * replay is sent as a number; IGoodsService gives its values.
     */
    @GET("open_courses")
    Observable<DataPageResult<CourseProject>> getOpenCourses(@Query("categoryId") int categoryId, @Query("replay") int replay,
                                                             @Query("offset") int offset, @Query("limit") int limit);
}

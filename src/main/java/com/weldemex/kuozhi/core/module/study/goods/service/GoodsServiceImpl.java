/*
 * Implements IGoodsService over GoodsAPI without a token. Each method makes a fresh proxy, passes
 * its arguments on in the same order and composes the Observable with RxUtils.switch2Main.
 */
package com.weldemex.kuozhi.core.module.study.goods.service;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.bean.study.courseset.CourseSet;
import com.weldemex.kuozhi.core.bean.study.goods.Goods;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.module.study.goods.dao.api.GoodsAPI;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.List;

import rx.Observable;

public class GoodsServiceImpl implements IGoodsService {

    /**
     * No addTokenHeader call is made here, unlike the classroom, course and user services.
     */
    private GoodsAPI api() {
        return HttpUtils.getInstance().createApi(GoodsAPI.class);
    }

    @Override
    public Observable<Goods> getGoods(int id) {
        // The four single-item getters differ only in their path: an id of 7 here asks for
        // goods/7.
        return api().getGoods(id).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<CourseSet> getCourseSet(int id) {
        return api().getCourseSet(id).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<ClassroomBean> getClassroom(int id) {
        return api().getClassroom(id).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<ItemBankExercisesProject> getItemBankExercise(int id) {
        return api().getItemBankExercise(id).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<List<GoodsCategory>> getCategories(String type) {
        return api().getCategories(type).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<DataPageResult<CourseProject>> getCourses(int categoryId, String sort, int offset, int limit) {
        // The arguments keep their order: categoryId, sort, offset, limit. With category 3, a null
        // sort, offset 0 and limit 10, the query is categoryId=3&offset=0&limit=10, because
        // Retrofit drops the null sort.
        return api().getCourses(categoryId, sort, offset, limit).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<DataPageResult<ClassroomBean>> getClassrooms(int categoryId, String sort, int offset, int limit) {
        return api().getClassrooms(categoryId, sort, offset, limit).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<DataPageResult<CourseProject>> getOpenCourses(int categoryId, int replay, int offset, int limit) {
        // replay is passed through as given; this layer does not check it.
        return api().getOpenCourses(categoryId, replay, offset, limit).compose(RxUtils.switch2Main());
    }
}

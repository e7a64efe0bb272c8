package com.weldemex.kuozhi.core.module.study.goods.service;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.bean.study.courseset.CourseSet;
import com.weldemex.kuozhi.core.bean.study.goods.Goods;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;

import java.util.List;

import rx.Observable;

/**
 * What the school sells: an item by its id, the category trees, and the lists of a category, a page at a time.
 */
public interface IGoodsService {

    Observable<Goods> getGoods(int id);

    Observable<CourseSet> getCourseSet(int id);

    Observable<ClassroomBean> getClassroom(int id);

    Observable<ItemBankExercisesProject> getItemBankExercise(int id);

    /** type: "course", "classroom" or "openCourse" */
    Observable<List<GoodsCategory>> getCategories(String type);

    Observable<DataPageResult<CourseProject>> getCourses(int categoryId, String sort, int offset, int limit);

    Observable<DataPageResult<ClassroomBean>> getClassrooms(int categoryId, String sort, int offset, int limit);

    /** replay: 0 for the lessons live now or ahead, 1 for those with a replay */
    Observable<DataPageResult<CourseProject>> getOpenCourses(int categoryId, int replay, int offset, int limit);
}

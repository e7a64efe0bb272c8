/*
 * Loads the open-course category tree in subscribe and hands it to the view's init.
 * getGoodsCategoryItems fetches a page of open-course lessons for a category and replay value and
 * hands it to setGoodsItem with the server's offset and total. Both subscribers are built with
 * mSubscriptions.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.module.study.goods.service.GoodsServiceImpl;
import com.weldemex.kuozhi.core.module.study.goods.service.IGoodsService;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import java.util.List;

/**
 * subscribe loads the open-course categories; then the lessons of a category, live or replay, a page
 * at a time.
 */
public class CategoryOpenCoursePresenter extends BaseRecyclePresenter<CategoryOpenCourseContract.View>
        implements CategoryOpenCourseContract.Presenter {
    /**
     * One service instance serves both the category tree and the page requests.
     */
    private final IGoodsService mGoodsService = new GoodsServiceImpl();

    public CategoryOpenCoursePresenter(CategoryOpenCourseContract.View view) {
        super(view);
    }

    @Override
    public void subscribe() {
        // The category kind asked for is "openCourse", so the tree differs from those of the
        // course and classroom screens.
        mGoodsService.getCategories("openCourse").subscribe(new BaseSubscriber<List<GoodsCategory>>(mSubscriptions) {
            @Override
            public void onNext(List<GoodsCategory> goodsCategories) {
                getView().init(goodsCategories);
            }
        });
    }

    @Override
    public void getGoodsCategoryItems(int categoryId, int replay, int offset, int limit) {
        // All four arguments go to getOpenCourses unchanged.
        mGoodsService.getOpenCourses(categoryId, replay, offset, limit)
                .subscribe(new BaseSubscriber<DataPageResult<CourseProject>>(mSubscriptions) {
                    @Override
                    public void onNext(DataPageResult<CourseProject> page) {
                        // The offset and total are those reported in page.paging, not the ones
                        // requested.
                        getView().setGoodsItem(page.data, page.paging.offset, page.paging.total);
                    }
                });
    }
}

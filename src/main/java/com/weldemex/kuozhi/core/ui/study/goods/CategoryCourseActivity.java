/*
 * Shows courses by category. The presenter gets the course category tree and a page source that
 * calls getCourses with the current sort. A tap opens the goods page for the course's goods and
 * spec.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.module.study.goods.service.GoodsServiceImpl;
import com.weldemex.kuozhi.core.module.study.goods.service.IGoodsService;
import com.weldemex.kuozhi.core.ui.study.goods.adapter.CategoryCourseAdapter;

/**
 * The courses of a category.
 */
public class CategoryCourseActivity extends BaseCategoryGoodsActivity<CourseProject> {

    /**
     * Only the class changes; the base launch puts the category id and sort into the intent.
     */
    public static void launch(int categoryId, String sort) {
        launch(CategoryCourseActivity.class, categoryId, sort);
    }

    @Override
    protected CategoryGoodsContract.Presenter createPresenter() {
        IGoodsService goodsService = new GoodsServiceImpl();
        // One service instance serves both the category tree and the pages. mSort is read when
        // each page is requested.
        return new CategoryGoodsPresenter<>(this, goodsService.getCategories("course"),
                (categoryId, offset, limit) -> goodsService.getCourses(categoryId, mSort, offset, limit));
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.category_course_title);
    }

    @Override
    protected BaseQuickAdapter<CourseProject, ?> createAdapter() {
        return new CategoryCourseAdapter(mContext);
    }

    @Override
    protected void onItemClick(CourseProject item) {
        // A course opens on the goods page through its goods and spec ids.
        GoodsActivity.launch(mContext, item.getGoodsId(), item.getSpecsId());
    }
}

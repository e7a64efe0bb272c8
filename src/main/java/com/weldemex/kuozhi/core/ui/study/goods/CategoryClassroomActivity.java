/*
 * Shows classrooms by category. The presenter gets the classroom category tree and a page source
 * that calls getClassrooms with the current sort. A tap opens the goods page for the classroom's
 * goods and spec.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.module.study.goods.service.GoodsServiceImpl;
import com.weldemex.kuozhi.core.module.study.goods.service.IGoodsService;
import com.weldemex.kuozhi.core.ui.study.goods.adapter.CategoryClassroomAdapter;

/**
 * The classrooms of a category.
 */
public class CategoryClassroomActivity extends BaseCategoryGoodsActivity<ClassroomBean> {

    /**
     * This passes this class to the base launch, which puts the category id and sort into the
     * intent.
     */
    public static void launch(int categoryId, String sort) {
        launch(CategoryClassroomActivity.class, categoryId, sort);
    }

    @Override
    protected CategoryGoodsContract.Presenter createPresenter() {
        IGoodsService goodsService = new GoodsServiceImpl();
        // The service is created once and shared by the category request and every page request.
        // The lambda reads mSort each time a page is asked for, not when the presenter is built.
        return new CategoryGoodsPresenter<>(this, goodsService.getCategories("classroom"),
                (categoryId, offset, limit) -> goodsService.getClassrooms(categoryId, mSort, offset, limit));
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.category_classroom_title);
    }

    @Override
    protected BaseQuickAdapter<ClassroomBean, ?> createAdapter() {
        return new CategoryClassroomAdapter(mContext);
    }

    @Override
    protected void onItemClick(ClassroomBean item) {
        // A classroom opens on the goods page by its goods and spec ids, not on ClassroomActivity.
        GoodsActivity.launch(mContext, item.getGoodsId(), item.getSpecsId());
    }
}

/*
 * A category screen's view first receives the category tree through init. It then receives pages
 * through setGoodsItem with the server's offset and total. The presenter loads the tree in
 * subscribe and loads a page on each getGoodsCategoryItems call.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.IBaseView;

import java.util.List;

/**
 * The category lists of courses, classrooms and item banks.
 */
public interface CategoryGoodsContract {

    interface View<T> extends IBaseView {

        void init(List<GoodsCategory> goodsCategories);

        /**
         * offset is the start of this page as the server reports it, and total is the count of all
         * items in the category. The view works out from these whether more pages remain.
         */
        void setGoodsItem(List<T> goodsItems, int offset, int total);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The view passes its own category, offset and page size on every call; the presenter
         * keeps no paging state.
         */
        void getGoodsCategoryItems(int categoryId, int offset, int limit);
    }
}

/*
 * The open-course screen's view receives the category tree through init and pages of course
 * projects through setGoodsItem. The presenter's page request carries a replay value beside the
 * category, offset and limit.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.IBaseView;

import java.util.List;

public interface CategoryOpenCourseContract {

    interface View extends IBaseView {

        void init(List<GoodsCategory> goodsCategories);

        /**
         * The offset and total are the server's, as in CategoryGoodsContract.View.
         */
        void setGoodsItem(List<CourseProject> goodsItems, int offset, int total);
    }

    interface Presenter extends IBasePresenter {

        /**
         * replay is passed to the service unchanged. It picks live or replay lessons, and the view
         * supplies it with each page request.
         */
        void getGoodsCategoryItems(int categoryId, int replay, int offset, int limit);
    }
}

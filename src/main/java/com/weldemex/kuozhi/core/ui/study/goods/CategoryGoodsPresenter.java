/*
 * Receives the category tree and a page source from the screen. subscribe sends the tree to the
 * view's init. getGoodsCategoryItems sends each page, with its offset and total, to setGoodsItem.
 * Both subscribers are built with mSubscriptions.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import java.util.List;

import rx.Observable;

/**
 * subscribe loads the category tree; then the items of a category, a page at a time, from the source
 * the screen gives.
 */
public class CategoryGoodsPresenter<T> extends BaseRecyclePresenter<CategoryGoodsContract.View<T>>
        implements CategoryGoodsContract.Presenter {
    /**
     * Given by the screen, so each kind of goods can use its own category request.
     */
    private final Observable<List<GoodsCategory>> mCategories;
    private final PageSource<T> mPageSource;

    /**
     * The screen chooses which service call backs a page. It receives the category, offset and
     * limit that the view asked for.
     */
    public interface PageSource<T> {
        Observable<DataPageResult<T>> getPage(int categoryId, int offset, int limit);
    }

    public CategoryGoodsPresenter(CategoryGoodsContract.View<T> view, Observable<List<GoodsCategory>> categories,
                                  PageSource<T> pageSource) {
        super(view);
        mCategories = categories;
        mPageSource = pageSource;
    }

    @Override
    public void subscribe() {
        // The category observable is subscribed only here, so init runs once for each subscribe
        // call that emits.
        mCategories.subscribe(new BaseSubscriber<List<GoodsCategory>>(mSubscriptions) {
            @Override
            public void onNext(List<GoodsCategory> goodsCategories) {
                getView().init(goodsCategories);
            }
        });
    }

    @Override
    public void getGoodsCategoryItems(int categoryId, int offset, int limit) {
        // Each call starts a new subscription. Overlapping requests are not cancelled here.
        mPageSource.getPage(categoryId, offset, limit).subscribe(new BaseSubscriber<DataPageResult<T>>(mSubscriptions) {
            @Override
            public void onNext(DataPageResult<T> page) {
                // The offset and total come from page.paging in the response, not from the
                // arguments of this call.
                getView().setGoodsItem(page.data, page.paging.offset, page.paging.total);
            }
        });
    }
}

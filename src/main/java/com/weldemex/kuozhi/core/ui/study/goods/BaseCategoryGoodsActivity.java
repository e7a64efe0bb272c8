/*
 * A paged list of goods filtered by a category tree. Subclasses supply the title, adapter, tap
 * action and presenter. initIntentData reads the category and sort. initView wires the list,
 * load-more and the category picker. loadData calls subscribe, whose category tree arrives in
 * init. init selects the launched category and requests the first page. setGoodsItem then replaces
 * or extends the list and advances mOffset, which every later page request reads.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.commonlib.utils.ActivityUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.databinding.ActivityCategoryGoodsBinding;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;

import java.util.List;

/**
 * A list of one kind of goods by category, opened on the category and sort given: the category tab opens
 * the category tree, the list loads a page at a time as it is scrolled, a tap opens the item.
 */
public abstract class BaseCategoryGoodsActivity<T> extends BaseActivity<ActivityCategoryGoodsBinding, CategoryGoodsContract.Presenter>
        implements CategoryGoodsContract.View<T> {
    private static final String CATEGORY_ID = "category_id";
    private static final String SORT = "sort";
    /**
     * The page size sent with every request.
     */
    private static final int LIMIT = 10;


    protected String mSort;
    private int mCategoryId;
    /**
     * The offset of the next page to request. 0 means the next result replaces the list instead of
     * being appended.
     */
    private int mOffset;
    private BaseQuickAdapter<T, ?> mAdapter;

    /**
     * The top activity is used as the context, so a foreground activity must exist when this runs.
     * The sort is passed along and read into mSort for the subclasses' page sources.
     */
    protected static void launch(Class<? extends BaseCategoryGoodsActivity<?>> cls, int categoryId, String sort) {
        android.app.Activity activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(activity, cls);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(SORT, sort);
        activity.startActivity(intent);
    }

    protected abstract String getPageTitle();

    protected abstract BaseQuickAdapter<T, ?> createAdapter();

    protected abstract void onItemClick(T item);

    @Override
    protected void initIntentData(Intent intent) {
        mCategoryId = intent.getIntExtra(CATEGORY_ID, 0);
        mSort = intent.getStringExtra(SORT);
    }

    @Override
    protected void initView() {
        initToolBar(getPageTitle());
        mAdapter = createAdapter();
        getBinding().rvGoodsItems.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().rvGoodsItems.setAdapter(mAdapter);
        // The base adapter listener is turned into the typed onItemClick of the subclass.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(mAdapter.getItem(position)));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getGoodsItems);
        getBinding().gctCategory.setOnClickListener(v -> {
            // A tab in its normal state counts as closed. A click flips the tab's state and shows
            // the category picker only when opening it.
            boolean open = getBinding().gctCategory.isNormal();
            if (open) {
                getBinding().gctCategory.setSelected();
            } else {
                getBinding().gctCategory.setNormal();
            }
            getBinding().llCategoryData.setVisibility(open ? View.VISIBLE : View.GONE);
        });
        // Choosing a category closes the tab and resets mOffset to 0. The first page of the new
        // category therefore replaces the list.
        getBinding().llCategoryData.setOnClickListener((adapter, view, position) -> {
            GoodsCategory category = adapter.getItem(position);
            getBinding().gctCategory.setTabText(category.getName());
            getBinding().gctCategory.setNormal();
            mCategoryId = category.getId();
            mOffset = 0;
            getGoodsItems();
        });
    }

    @Override
    protected void loadData() {
        mPresenter.subscribe();
    }

    @Override
    public void init(List<GoodsCategory> goodsCategories) {
        // The default selection is a top-level "all" entry with id 0.
        GoodsCategory selected = new GoodsCategory(0, getString(R.string.category_all));
        addAllItem(goodsCategories, selected);
        // When no real category has the launched id, the selection stays on the top-level "all"
        // entry.
        GoodsCategory specified = find(goodsCategories, mCategoryId);
        selected = specified == null ? selected : specified;
        getBinding().llCategoryData.setData(goodsCategories, selected);
        getBinding().gctCategory.setTabText(selected.getName());
        getBinding().gctCategory.setNormal();
        mOffset = 0;
        // mOffset is reset just before the request, so this first page replaces whatever the list
        // held.
        getGoodsItems();
    }

    /** Each level starts with an entry for its whole parent ("全部"), as in the open-course list. */
    private void addAllItem(List<GoodsCategory> categories, GoodsCategory all) {
        // The given list is changed in place. subList(1, …) skips the entry just inserted. Each
        // child "all" entry carries its parent's id, so choosing it loads the parent's items. For
        // example, [A(3, [B])] becomes [all(0), A(3, [all(3), B])].
        categories.add(0, all);
        for (GoodsCategory category : categories.subList(1, categories.size())) {
            if (category.getChildren() != null && !category.getChildren().isEmpty()) {
                addAllItem(category.getChildren(), new GoodsCategory(category.getId(), getString(R.string.category_all)));
            }
        }
    }

    /** The category of this id below the "全部" entries, or null. */
    private GoodsCategory find(List<GoodsCategory> categories, int id) {
        for (GoodsCategory category : categories) {
            // "All" entries are recognised by their localised name, so a match is always a real
            // category. Any category bearing that same name is passed over too.
            if (category.getName().equals(getString(R.string.category_all))) {
                continue;
            }
            // A category is checked before its children, depth-first in list order, so the first
            // match found wins.
            GoodsCategory found = category.getId() == id ? category
                    : category.getChildren() == null ? null : find(category.getChildren(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void setGoodsItem(List<T> goodsItems, int offset, int total) {
        // An empty result clears the list and shows the empty view. It returns before mOffset or
        // the load-more state is touched.
        if (total == 0) {
            mAdapter.setList(null);
            mAdapter.setEmptyView(R.layout.view_empty_transparent);
            return;
        }
        if (mOffset == 0) {
            mAdapter.setList(goodsItems);
        } else {
            mAdapter.addData(goodsItems);
        }
        // The next offset is built from the offset the server reports, not the one requested. For
        // example, offset 10 with 10 items and total 25 gives 20, so loading continues. Offset 20
        // with 5 items gives 25, which reaches the total and ends loading.
        mOffset = offset + goodsItems.size();
        if (mOffset >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void getGoodsItems() {
        // The request uses the current category and offset with LIMIT, so these fields must be set
        // before it is called.
        mPresenter.getGoodsCategoryItems(mCategoryId, mOffset, LIMIT);
    }
}

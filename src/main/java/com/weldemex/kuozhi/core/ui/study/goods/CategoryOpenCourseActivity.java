/*
 * Shows a paged list of open courses filtered by two drop-down tabs: a category tree and a replay
 * option. The presenter hands the category tree to init, which adds "全部" entries at every level,
 * picks the launch category as the first selection and requests the first page. Each filter change
 * resets mOffset and mTotal to zero and calls getGoodsItems, which reads both filters from the tab
 * views' tags and asks the presenter for 10 items starting at mOffset. setGoodsItem replaces or
 * appends the results depending on mOffset and tells the load-more module whether more pages
 * remain.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.weldemex.kuozhi.commonlib.utils.ActivityUtils;
import com.weldemex.kuozhi.commonlib.utils.ConvertUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.databinding.ActivityCategoryOpenCourseBinding;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.kuozhi.core.ui.study.common.helper.LessonLearnTaskHelper;
import com.weldemex.kuozhi.core.ui.study.goods.adapter.CategoryOpenCourseAdapter;

import java.util.List;

public class CategoryOpenCourseActivity extends BaseActivity<ActivityCategoryOpenCourseBinding, CategoryOpenCourseContract.Presenter> implements CategoryOpenCourseContract.View {
    private static final String SPECIFIED_ID = "specified_id";

    /**
     * Defaults to 0 when no extra is passed, which matches the id-0 "全部" root entry that init
     * inserts first, so the whole catalogue is selected.
     */
    private int mSpecifiedId;
    private CategoryOpenCourseAdapter mCategoryOpenCourseAdapter;
    /**
     * Count of items already shown; 0 means the next response replaces the list instead of
     * appending to it.
     */
    private int mOffset = 0;
    private int mTotal = 0;
    private LessonLearnTaskHelper mLessonLearnTaskHelper;

    /**
     * Uses the top activity as the context, so an activity must already be on screen.
     */
    public static void launch(int specifiedId) {
        Context activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(activity, CategoryOpenCourseActivity.class);
        intent.putExtra(SPECIFIED_ID, specifiedId);
        activity.startActivity(intent);
    }

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        mSpecifiedId = intent.getIntExtra(SPECIFIED_ID, 0);
    }

    @Override
    protected void doBeforeSetContentView() {
        // Tablets may rotate, which fits the two-column grid set in setRecyclerViewProperty;
        // phones stay portrait.
        if (DeviceUtils.isTablet()) {
            //通知app切换屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            //通知app切换屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        initToolBar("所有公开课");

        mCategoryOpenCourseAdapter = new CategoryOpenCourseAdapter(this);
        setRecyclerViewProperty();
        getBinding().rvGoodsItems.setAdapter(mCategoryOpenCourseAdapter);

        mLessonLearnTaskHelper = new LessonLearnTaskHelper.Builder(mContext)
                .setCourseMode(LessonLearnTaskHelper.CourseMode.open)
                .build();
        // Must run after the adapter is created, because it registers listeners on the adapter and
        // its load-more module.
        initEvents();
    }

    private void initEvents() {
        getBinding().gctCategory.setOnClickListener(v -> setTabDropSelected(v.getId()));

        getBinding().gctReplay.setOnClickListener(v -> setTabDropSelected(v.getId()));

        // Every child of llReplay is cast to TextView. Tapping one copies its text and tag to the
        // replay tab; getGoodsItems later parses that tag as an int.
        for (int i = 0; i < getBinding().llReplay.getChildCount(); i++) {
            TextView childAt = (TextView) getBinding().llReplay.getChildAt(i);
            childAt.setOnClickListener(v -> {
                setPanelSelect(getBinding().llReplay, v.getId());
                getBinding().llReplay.setVisibility(View.GONE);
                getBinding().gctReplay.setTabText(childAt.getText().toString());
                getBinding().gctReplay.setNormal();
                getBinding().gctReplay.setTag(v.getTag());

                // Resetting here makes the next response replace the list rather than append to
                // it.
                mOffset = 0;
                mTotal = 0;
                getGoodsItems();
            });
        }

        // The chosen GoodsCategory itself is stored as the tab tag, and getGoodsItems reads its id
        // from there.
        getBinding().llCategoryData.setOnClickListener((adapter, view1, position) -> {
            GoodsCategory goodsCategory = adapter.getItem(position);
            getBinding().gctCategory.setTabText(goodsCategory.getName());
            getBinding().gctCategory.setNormal();
            getBinding().gctCategory.setTag(goodsCategory);

            mOffset = 0;
            mTotal = 0;
            getGoodsItems();
        });

        mCategoryOpenCourseAdapter.setOnItemClickListener((adapter, view1, position) -> {
            CourseProject item = mCategoryOpenCourseAdapter.getItem(position);
            // Tapping an item without a lesson does nothing.
            if (item.lesson != null) {
                mLessonLearnTaskHelper.toLearnTask(item.lesson.courseId, item.lesson.id);
            }
        });

        // Because mOffset is only advanced in setGoodsItem, each load-more request asks for the
        // page after the items already shown.
        mCategoryOpenCourseAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getGoodsItems);
    }

    /**
     * Colours the child whose id matches with the main colour and every other child with the
     * default text colour.
     */
    private void setPanelSelect(ViewGroup viewGroup, int intSelectId) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            TextView childAt = (TextView) viewGroup.getChildAt(i);
            if (childAt.getId() == intSelectId) {
                childAt.setTextColor(ColorUtils.getColor(R.color.main_color));
            } else {
                childAt.setTextColor(ColorUtils.getColor(R.color.font_333333));
            }
        }
    }

    /**
     * Each tab opens only when it is the one clicked and is currently normal; otherwise it closes.
     * So at most one panel is open, and clicking an open tab again closes it.
     */
    private void setTabDropSelected(int intClickId) {
        if (getBinding().gctCategory.getId() == intClickId && getBinding().gctCategory.isNormal()) {
            getBinding().gctCategory.setSelected();
            getBinding().llCategoryData.setVisibility(View.VISIBLE);
        } else {
            getBinding().gctCategory.setNormal();
            getBinding().llCategoryData.setVisibility(View.GONE);
        }

        if (getBinding().gctReplay.getId() == intClickId && getBinding().gctReplay.isNormal()) {
            getBinding().gctReplay.setSelected();
            getBinding().llReplay.setVisibility(View.VISIBLE);
        } else {
            getBinding().gctReplay.setNormal();
            getBinding().llReplay.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts parentAll at index 0 of the caller's list, then recurses depth-first. Each non-empty
     * children list gets its own "全部" carrying the parent's id, so choosing it filters by the
     * parent. An empty specifiedAll name means no match yet, so the first category with id
     * mSpecifiedId wins. Example: [A(5,[B(7)])] becomes [全部(0), A(5,[全部(5), B(7)])], and with id
     * 5, A matches before its child "全部".
     */
    private void addAllItem(List<GoodsCategory> goodsCategories, GoodsCategory parentAll, GoodsCategory specifiedAll) {
        goodsCategories.add(0, parentAll);
        for (GoodsCategory goodsCategory : goodsCategories) {
            if (StringUtils.isEmpty(specifiedAll.getName()) && (goodsCategory.getId()) == mSpecifiedId) {
                specifiedAll.setId(goodsCategory.getId());
                specifiedAll.setName(goodsCategory.getName());
                specifiedAll.setParentId(goodsCategory.getParentId());
                specifiedAll.setDepth(goodsCategory.getDepth());
                specifiedAll.setChildren(goodsCategory.getChildren());
            }

            if (goodsCategory.getChildren() != null && goodsCategory.getChildren().size() > 0) {
                GoodsCategory childAll = new GoodsCategory(goodsCategory.getId(), "全部");
                addAllItem(goodsCategory.getChildren(), childAll, specifiedAll);
            }
        }
    }

    @Override
    protected void loadData() {
        mPresenter.subscribe();
    }

    @Override
    protected CategoryOpenCourseContract.Presenter createPresenter() {
        return new CategoryOpenCoursePresenter(this);
    }

    @Override
    public void init(List<GoodsCategory> mGoodsCategories) {
        GoodsCategory specifiedAll = new GoodsCategory();
        // If no category matches mSpecifiedId, specifiedAll keeps its default field values and is
        // still used as the selection.
        addAllItem(mGoodsCategories, new GoodsCategory(0, "全部"), specifiedAll);
        getBinding().llCategoryData.setData(mGoodsCategories, specifiedAll);
        getBinding().gctCategory.setTag(specifiedAll);
        getBinding().gctCategory.setTabText(specifiedAll.getName());
        getBinding().gctCategory.setNormal();
        // The replay filter starts at 0 until a replay option is tapped.
        getBinding().gctReplay.setTag(0);

        mOffset = 0;
        mTotal = 0;
        getGoodsItems();
    }

    @Override
    public void setGoodsItem(List<CourseProject> goodsItems, int offset, int total) {
        // A total of 0 clears the list and shows the empty view without touching mOffset or
        // mTotal.
        if (total == 0) {
            mCategoryOpenCourseAdapter.getData().clear();
            mCategoryOpenCourseAdapter.setList(null);
            mCategoryOpenCourseAdapter.setEmptyView(R.layout.view_empty_transparent);
            return;
        }

        if (mOffset == 0) {
            mCategoryOpenCourseAdapter.setList(goodsItems);
        } else {
            mCategoryOpenCourseAdapter.addData(goodsItems);
        }
        // The next offset comes from the server-reported offset plus the rows received. Example:
        // total 25 with pages of 10, 10 and 5 gives 10, 20 and 25; only the last page reaches the
        // total and calls loadMoreEnd.
        mOffset = offset + goodsItems.size();
        mTotal = total;
        if (mOffset >= mTotal) {
            mCategoryOpenCourseAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mCategoryOpenCourseAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void getGoodsItems() {
        int intCategoryId;
        GoodsCategory categoryTag = (GoodsCategory) getBinding().gctCategory.getTag();
        // With no category tag yet, 0 is sent, the same id as the root "全部" entry.
        if (categoryTag == null) {
            intCategoryId = 0;
        } else {
            intCategoryId = categoryTag.getId();
        }

        // The replay tag is an Integer 0 from init or the tapped child's tag, so it must always
        // read as a numeric string.
        int intReplayId = Integer.parseInt(getBinding().gctReplay.getTag().toString());

        mPresenter.getGoodsCategoryItems(intCategoryId, intReplayId, mOffset, 10);
    }

    private void setRecyclerViewProperty() {
        // With 8dp as the base spacing, both layouts below give the first row 16dp of top space.
        int space = ConvertUtils.dp2px(8);
        if (DeviceUtils.isTablet()) {
            getBinding().rvGoodsItems.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Positions 0 and 1 make up the first grid row. Odd positions sit in the right
                    // column and get left space, even ones get right space, so the columns are
                    // 16dp apart with no outer margin.
                    if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                        outRect.top = space * 2;
                    } else {
                        outRect.top = space;
                    }

                    if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        outRect.left = space;
                    } else {
                        outRect.right = space;
                    }

                    outRect.bottom = space;
                }
            });
            getBinding().rvGoodsItems.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            getBinding().rvGoodsItems.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first item gets 16dp top space and the rest 8dp, which together with the
                    // 8dp bottom leaves 16dp between rows.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = space * 2;
                    } else {
                        outRect.top = space;
                    }

                    outRect.bottom = space;
                }
            });
            getBinding().rvGoodsItems.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}

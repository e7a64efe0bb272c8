/*
 * A drop-down panel that walks a category tree level by level. The adapter's click handler either
 * swaps the list for a category's children, or records the choice, hides the panel and tells the
 * listener. setVisibility resets the list to mTopLevel whenever the panel goes from hidden to
 * shown. mSelected drives the highlight in convert. Until setData runs, mTopLevel is empty, so the
 * panel opens with no rows.
 */
package com.weldemex.kuozhi.core.ui.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.category.GoodsCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel of a category tree, one level at a time: a category with children opens its level (whose
 * first entry stands for the whole category); any other is chosen and handed to the listener.
 */
public class GoodsCategoryList extends RecyclerView {
    private final CategoryAdapter mAdapter = new CategoryAdapter();
    private OnCategoryClickListener mListener;
    private GoodsCategory mSelected;
    /**
     * Kept apart from the adapter's list so the panel can go back to the top after the user
     * descends into children.
     */
    private List<GoodsCategory> mTopLevel = new ArrayList<>();

    public interface OnCategoryClickListener {
        void onClick(CategoryAdapter adapter, View view, int position);
    }

    public GoodsCategoryList(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsCategory category = mAdapter.getItem(position);
            // Position 0 is never descended into, even when it has children. That also holds at
            // the top level, where a first entry with children is chosen rather than opened.
            boolean isAll = position == 0;
            if (!isAll && category.getChildren() != null && !category.getChildren().isEmpty()) {
                mAdapter.setList(category.getChildren());
                return;
            }
            // Hiding goes through the overridden setVisibility, and GONE does not reset the list;
            // only the next show does.
            mSelected = category;
            setVisibility(GONE);
            if (mListener != null) {
                // The list still shows the chosen level at this point, so the listener can read
                // the category with adapter.getItem(position).
                mListener.onClick(mAdapter, view, position);
            }
        });
    }

    /** The tree from its top level, with the category given marked as chosen. */
    public void setData(List<GoodsCategory> categories, GoodsCategory selected) {
        mSelected = selected;
        // Copied so later changes to the caller's list don't alter the top level. It is copied
        // again for the adapter so the adapter's list is never mTopLevel itself.
        mTopLevel = new ArrayList<>(categories);
        mAdapter.setList(new ArrayList<>(mTopLevel));
    }

    /** Each time the panel opens, it starts from the top level again. */
    @Override
    public void setVisibility(int visibility) {
        // Only a change from hidden to visible resets the list. Setting VISIBLE while already
        // visible keeps the level the user is on.
        if (visibility == VISIBLE && getVisibility() != VISIBLE) {
            mAdapter.setList(new ArrayList<>(mTopLevel));
        }
        super.setVisibility(visibility);
    }

    public void setOnClickListener(OnCategoryClickListener listener) {
        mListener = listener;
    }

    public class CategoryAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {

        CategoryAdapter() {
            super(R.layout.item_goods_category);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GoodsCategory item) {
            holder.setText(R.id.tv_category_name, item.getName());
            // Matched by both id and name, so a category that shares the chosen id but has another
            // name is not marked.
            boolean selected = mSelected != null && mSelected.getId() == item.getId()
                    && mSelected.getName().equals(item.getName());
            holder.setTextColor(R.id.tv_category_name, ColorUtils.getColor(selected ? R.color.main_color : R.color.font_333333));
        }
    }
}

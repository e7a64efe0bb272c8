/*
 * Shows a grid of image-and-text menu entries and turns a tap on an entry into navigation. When
 * the view is inflated from XML, onFinishInflate connects the child RecyclerView to a shared
 * four-span GridLayoutManager, a row-spacing decoration and an item adapter. The adapter's click
 * handler picks a destination from the entry's link type. setData then copies the list into
 * mDataList, sets the column count from the entry count and hands the list to the adapter, so it
 * must run after inflation has created mAdapter.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.weldemex.kuozhi.commonlib.utils.CollectionUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.module.user.dao.helper.UserHelper;
import com.weldemex.kuozhi.core.ui.app.find.adapter.DiscoverFeatureMenuItemAdapter;
import com.weldemex.kuozhi.core.ui.app.webview.HTML5WebViewActivity;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryClassroomActivity;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryCourseActivity;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryOpenCourseActivity;
import com.weldemex.kuozhi.clean.module.vip.main.VIPMainActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFeatureMenuView extends LinearLayout {

    private final List<DiscoverItemRes.ImageTextMenuBean> mDataList = new ArrayList<>();
    /**
     * Shared with setData, which changes its span count after the RecyclerView already uses it; it
     * starts at four columns.
     */
    private final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 4);
    private DiscoverFeatureMenuItemAdapter mAdapter;


    public DiscoverFeatureMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverFeatureMenuView(Context context) {
        this(context, null);
    }

    public DiscoverFeatureMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Vertical gap between rows, converted once from 16dp to pixels and captured by the
        // decoration below.
        int space = ConvertUtils.dp2px(16);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // With four spans, positions 0 to 3 form the first row, so only items from the
                // second row on get the top gap. With three or fewer items no position reaches 4,
                // and no gap appears.
                if (childAdapterPosition >= 4) {
                    outRect.top = space;
                }

            }
        });
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(mAdapter = new DiscoverFeatureMenuItemAdapter(getContext()));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscoverItemRes.ImageTextMenuBean item = mAdapter.getItem(position);
            // Stays 0 when the entry has no link, no conditions, no categoryId key or a
            // non-numeric value. Any of these throws, the exception is logged and ignored, and the
            // category screens open with 0.
            int categoryId = 0;
            try {
                categoryId = Integer.parseInt(item.link.conditions.get("categoryId"));
            } catch (Exception e) {
                LogUtils.d("TAG", "onFinishInflate: " + e.toString());
            }
            if (item.getLinkType() == DiscoverItemRes.LinkBean.Type.vip) {
                // The context is cast to Activity here, so a vip tap needs the view hosted in an
                // Activity context. The VIP screen opens only when the login check passes.
                if (UserHelper.isLoginOrTarget((Activity) getContext())) {
                    VIPMainActivity.launch(getContext());
                }
            } else if (item.getLinkType() == DiscoverItemRes.LinkBean.Type.course) {
                CategoryCourseActivity.launch(categoryId, "");
            } else if (item.getLinkType() == DiscoverItemRes.LinkBean.Type.classroom) {
                CategoryClassroomActivity.launch(categoryId, "");
            } else if (item.getLinkType() == DiscoverItemRes.LinkBean.Type.openCourse) {
                CategoryOpenCourseActivity.launch(categoryId);
            } else if (!TextUtils.isEmpty(item.getLinkUrl())) {
                HTML5WebViewActivity.toActivity(getContext(), item.getLinkUrl());
            }
        });
    }

    public void setData(List<DiscoverItemRes.ImageTextMenuBean> list) {
        // A null or empty list returns early and leaves the previous entries and span count in
        // place.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
        // Columns equal the item count, up to four. For example, 2 items give 2 spans, each half
        // the width, while 7 items give 4 spans across two rows.
        if (list.size() > 3) {
            mGridLayoutManager.setSpanCount(4);
        } else {
            mGridLayoutManager.setSpanCount(list.size());
        }
        mAdapter.setList(mDataList);

    }

}

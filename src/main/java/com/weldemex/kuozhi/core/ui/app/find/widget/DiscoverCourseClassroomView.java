/*
 * Shows a discovery card for a course list or a classroom list, with a title, a more link and a
 * list of items. The child views and a 12dp spacing decoration are set up once, after inflation.
 * setDiscoveryCardEntity then fills the title and the more link, and builds the list when items
 * exist. The list's layout depends on the card's display style, and its adapter depends on the
 * card's type.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.commonlib.utils.CollectionUtils;
import com.weldemex.kuozhi.commonlib.utils.ConvertUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.ui.app.find.adapter.DiscoverClassroomItemAdapter;
import com.weldemex.kuozhi.core.ui.app.find.adapter.DiscoverCourseItemAdapter;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryClassroomActivity;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryCourseActivity;
import com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.decoration.SpaceDecoration;

/**
 * 该控件用来显示发现页面课程或班级的列表数据
 */
public class DiscoverCourseClassroomView extends LinearLayout {
    private Context mContext;
    private TextView mTitleView;
    private View mMore;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private DiscoverItemRes.CourseClassroom mData;
    /**
     * Stored from each call, but nothing shown here reads it.
     */
    private int position;

    public DiscoverCourseClassroomView(Context context) {
        this(context, null);
    }

    public DiscoverCourseClassroomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverCourseClassroomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    protected void initView() {
        mTitleView = findViewById(R.id.card_title);
        mMore = findViewById(R.id.llayout_more);
        mRecyclerView = findViewById(R.id.recyclerView);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setFocusable(false);

        // The decoration is added once, at setup, so repeated data calls do not stack extra
        // spacing.
        SpaceDecoration spaceDecoration = new SpaceDecoration(ConvertUtils.dp2px(12));

        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingStart(false);
        spaceDecoration.setPaddingHeaderFooter(false);

        mRecyclerView.addItemDecoration(spaceDecoration);
    }

    public void setDiscoveryCardEntity(final DiscoverItemRes.CourseClassroom data, int position) {
        // Null data hides the card, and nothing here shows it again.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        mData = data;
        this.position = position;
        // 更新卡片ui
        mTitleView.setText(mData.title);
        //初始化查看更多课程点击链接
        setMoreClickListener(mData.getSort(), mData.categoryId);
        // With no items the method returns early, so the recycler keeps whatever layout manager
        // and adapter an earlier call set.
        if (CollectionUtils.isEmpty(mData.items)) {
            return;
        }
        setListData(mData);
    }

    public void setMoreClickListener(String sort, int categoryId) {
        // The card type is read from mData when the tap happens; the list page opens on the card's
        // category and sort. Any type other than the two lists does nothing.
        mMore.setOnClickListener(v -> {
            if (mData.type == DiscoverItemRes.Type.course_list) {
                CategoryCourseActivity.launch(categoryId, sort);
            } else if (mData.type == DiscoverItemRes.Type.classroom_list) {
                CategoryClassroomActivity.launch(categoryId, sort);
            }
        });
    }

    public void setListData(DiscoverItemRes.CourseClassroom cardEntity) {
        // 更新卡片数据
        if ("row".equals(cardEntity.displayStyle)) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        // The adapter is chosen from mData's type, not from the argument's type. Any type other
        // than course_list gets the classroom adapter, while the more link does nothing for such
        // types.
        if (mData.type == DiscoverItemRes.Type.course_list) {
            // Each call makes a fresh adapter and attaches it before giving it the data, so the
            // recycler never shows an earlier card's items.
            mAdapter = new DiscoverCourseItemAdapter(mContext);
            mRecyclerView.setAdapter(mAdapter);
            ((DiscoverCourseItemAdapter) mAdapter).setData(cardEntity);
        } else {
            mAdapter = new DiscoverClassroomItemAdapter(mContext);
            mRecyclerView.setAdapter(mAdapter);
            ((DiscoverClassroomItemAdapter) mAdapter).setData(cardEntity);
        }
    }
}

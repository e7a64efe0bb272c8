/*
 * Shows the open-course card: a title, a more link and a horizontal list of course items. The
 * child views and the list are bound once inflation finishes, and setData then fills the title,
 * the link and the adapter. Tapping an item that has a lesson passes that lesson to a
 * LessonLearnTaskHelper built in open-course mode. The helper is unsubscribed when the view leaves
 * its window.
 */
package com.weldemex.kuozhi.clean.module.main.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.DiscoverItemRes;
import com.weldemex.kuozhi.clean.module.webview.HTML5WebViewActivity;
import com.weldemex.kuozhi.clean.utils.CollectionUtils;
import com.weldemex.kuozhi.clean.utils.H5RouterHelper;
import com.weldemex.kuozhi.clean.utils.LessonLearnTaskHelper;

/**
 * 该控件用来显示发现页面公开课的列表数据
 */
public class DiscoverOpenCourseView extends FrameLayout implements OnItemClickListener {
    private Context mContext;
    private TextView mTitleView;
    private View mMore;
    private RecyclerView mRecyclerView;
    private DiscoverOpenCourseItemAdapter mAdapter;
    /**
     * Holds the card most recently passed to setData; the rows are read back through the adapter.
     */
    private DiscoverItemRes.CourseClassRoom mData;
    private int position;
    private LessonLearnTaskHelper mLessonLearnTaskHelper;

    public DiscoverOpenCourseView(Context context) {
        this(context, null);
    }

    public DiscoverOpenCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverOpenCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The context is cast to FragmentActivity, so this view must be created with such an
        // activity or the constructor throws ClassCastException.
        mLessonLearnTaskHelper = new LessonLearnTaskHelper.Builder((FragmentActivity) mContext)
                .setCourseMode(LessonLearnTaskHelper.CourseMode.open)
                .build();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so setData must not run before this point.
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
        // The items scroll sideways in one row, which is not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapter = new DiscoverOpenCourseItemAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // The view itself handles item taps through onItemClick below.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Null data hides the card, and nothing here shows it again. An empty item list updates the
     * title and the more link, and empties the adapter.
     */
    public void setData(DiscoverItemRes.CourseClassRoom data, int position) {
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
        if (CollectionUtils.isEmpty(mData.items)) {
            mAdapter.replaceData(new java.util.ArrayList<>());
            return;
        }
        setListData(mData);
    }

    public void setMoreClickListener(String sort, int categoryId) {
        // The link URL is fetched from H5RouterHelper at tap time, not when the listener is set.
        mMore.setOnClickListener(v -> HTML5WebViewActivity.toActivity(getContext(), H5RouterHelper.getOpenCourseUrl()));
    }

    public void setListData(DiscoverItemRes.CourseClassRoom cardEntity) {
        // 更新卡片数据
        mAdapter.replaceData(cardEntity.items);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending work held by the helper is released before the view finishes detaching.
        mLessonLearnTaskHelper.unSubscription();
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is the adapter position, so the item comes straight from the list that is
        // shown.
        DiscoverItemRes.CourseClassRoom.ItemsBean item = mAdapter.getItem(position);
        if (item.lesson != null) {
            // The course id and lesson id from the tapped item's lesson choose what the helper
            // opens; items without a lesson ignore the tap.
            mLessonLearnTaskHelper.toLearnTask(item.lesson.courseId, item.lesson.id);
        }
    }
}

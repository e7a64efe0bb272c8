/*
 * A discover-page card for open courses that shows a title, a more link and a horizontally
 * scrolling list. The constructor builds a lesson-learn helper in open-course mode from the
 * hosting activity, and that helper lives as long as the view. After inflation the list is set up
 * once with a horizontal layout manager that sizes each item to a fraction of the list width, a
 * single adapter, and this view as the click listener. setData swaps the adapter's list and
 * rewires the more link. A click on an item with a lesson goes to the helper, and the helper's
 * unSubscription runs when the view leaves the window.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldemex.kuozhi.commonlib.utils.CollectionUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.ui.app.find.adapter.DiscoverOpenCourseItemAdapter;
import com.weldemex.kuozhi.core.ui.study.common.helper.LessonLearnTaskHelper;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryOpenCourseActivity;

public class DiscoverOpenCourseView extends FrameLayout implements OnItemClickListener {
    private Context mContext;
    private TextView mTitleView;
    private View mMore;

    private RecyclerView mRecyclerView;
    private DiscoverOpenCourseItemAdapter mAdapter;
    private DiscoverItemRes.CourseClassroom mData;
    private int position;

    private LessonLearnTaskHelper mLessonLearnTaskHelper;

    public DiscoverOpenCourseView(Context context) {
        this(context, null);
    }

    public DiscoverOpenCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverOpenCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The cast requires the view's context to be a FragmentActivity; any other context, such
        // as the application context, throws ClassCastException at construction.
        mLessonLearnTaskHelper = new LessonLearnTaskHelper.Builder((FragmentActivity) mContext)
            .setCourseMode(LessonLearnTaskHelper.CourseMode.open)
            .build();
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
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                    @Override
                    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                        boolean isTablet = DeviceUtils.isTablet();
                        // RecyclerView calls checkLayoutParams for each child it lays out, so
                        // writing lp.width here forces every item to 9/20 of the list width on
                        // tablets and 17/20 on phones; with a 1000 px list that is 450 or 850 px,
                        // and integer division truncates, so 1001 px gives 850 on a phone.
                        lp.width = isTablet ? (getWidth() * 9) / 20 : (getWidth() * 17) / 20;
                        return super.checkLayoutParams(lp);
                    }
                }
        );
        mAdapter = new DiscoverOpenCourseItemAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is created once for the life of the view, and later binds only replace its
        // list.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * A null entry hides the card. An empty item list empties the adapter.
     */
    public void setData(DiscoverItemRes.CourseClassroom data, int position) {
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        mData = data;
        this.position = position;
        mTitleView.setText(mData.title);
        // The more link opens the category open-course screen with the category id alone.
        setMoreClickListener(mData.getSort(), mData.categoryId);
        if (!CollectionUtils.isEmpty(data.items)) {
            setListData(data);
        } else {
            mAdapter.setList(null);
        }
    }

    public void setMoreClickListener(String sort, int categoryId) {
        mMore.setOnClickListener(v -> {
            CategoryOpenCourseActivity.launch(categoryId);
        });
    }

    public void setListData(DiscoverItemRes.CourseClassroom data) {
        mAdapter.setList(data.items);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter's click, so the item is read from the same adapter;
        // an item without a lesson ignores the click.
        DiscoverItemRes.CourseClassroom.ItemsBean item = mAdapter.getItem(position);
        if (item.lesson != null) {
            mLessonLearnTaskHelper.toLearnTask(item.lesson.courseId, item.lesson.id);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This runs on every detach, and the helper is not rebuilt afterwards, so a view that is
        // attached again keeps using the same helper.
        mLessonLearnTaskHelper.unSubscription();
        super.onDetachedFromWindow();
    }
}

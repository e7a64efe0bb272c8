/*
 * A discover-page card that shows an item-bank exercise section as a title, a "more" link and a
 * list of items. Once inflation finishes, the card looks up its child views and prepares a grid
 * layout manager and a spacing decoration. setDiscoveryCardEntity then fills the title, points the
 * more link at the entry's sort and category id, and passes non-empty item lists to setListData.
 * setListData picks a vertical list for the "row" style and the grid for any other style, then
 * attaches a fresh adapter. The grid's column count is worked out again from device type and
 * orientation on every bind.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.weldemex.kuozhi.commonlib.utils.CollectionUtils;
import com.weldemex.kuozhi.commonlib.utils.ConvertUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.ui.app.find.adapter.DiscoverItemBankExerciseItemAdapter;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryItemBankActivity;
import com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.decoration.SpaceDecoration;

public class DiscoverItemBankExerciseView extends LinearLayout {
    private Context mContext;
    private TextView mTitleView;
    private View mMore;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private DiscoverItemRes.ItemBankExercise mData;
    private GridLayoutManager mGridLayoutManager;
    private int position;

    public DiscoverItemBankExerciseView(Context context) {
        this(context, null);
    }

    public DiscoverItemBankExerciseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverItemBankExerciseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept so the layout managers and the adapter created later can be built with the same
        // context.
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views from the layout XML exist only after inflation finishes, so these lookups
        // would return null if they ran in the constructor.
        initView();
    }

    protected void initView() {
        mTitleView = findViewById(R.id.card_title);
        mMore = findViewById(R.id.llayout_more);

        mRecyclerView = findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The grid is created here with the span count of this moment but is not attached yet;
        // setListData refreshes the count before attaching it, so a rotation between binds is
        // picked up.
        mGridLayoutManager = new GridLayoutManager(mContext, getSpanCount());
        mRecyclerView.setFocusable(false);
        // The decoration is added once, at setup, because addItemDecoration stacks another
        // decoration on each call, and binding data again must not widen the gaps.
        SpaceDecoration spaceDecoration = new SpaceDecoration(ConvertUtils.dp2px(16));
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingStart(false);
        spaceDecoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(spaceDecoration);
    }

    public void setDiscoveryCardEntity(DiscoverItemRes.ItemBankExercise data, int position) {
        if (data == null) {
            // Visibility is only ever set to GONE in this class; nothing here makes the card
            // visible again.
            setVisibility(View.GONE);
            return;
        }
        mData = data;
        this.position = position;
        mTitleView.setText(mData.title);
        // The listener is replaced on each bind and captures the sort and category id of this
        // entry.
        setMoreClickListener(mData.getSort(), mData.getCategoryId());
        // An empty or missing item list skips setListData and leaves whatever layout manager and
        // adapter the list already has.
        if (!CollectionUtils.isEmpty(data.items)) {
            setListData(data);
        }
    }

    public void setMoreClickListener(String sort, int categoryId) {
        mMore.setOnClickListener(
                v -> {
                    CategoryItemBankActivity.launch(categoryId, sort);
                }
        );
    }

    public void setListData(DiscoverItemRes.ItemBankExercise data) {
        // StringUtils.equals accepts null, so an entry with no displayStyle falls through to the
        // grid branch.
        if (StringUtils.equals("row", data.displayStyle)) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mGridLayoutManager.setSpanCount(getSpanCount());
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                LogUtils.d("setListData", "setListData: " + mGridLayoutManager.getSpanCount());
            }
        }

        // A new adapter is built on every bind, so no items carry over from an earlier entry.
        mAdapter = new DiscoverItemBankExerciseItemAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        ((DiscoverItemBankExerciseItemAdapter) mAdapter).setData(data);
    }

    /**
     * Tablets in landscape with a screen height above 2048 px get 5 columns, other tablets get 4,
     * and phones get 2; for example, a landscape tablet reporting 2560 gives 5, and one reporting
     * 1600 gives 4.
     */
    private int getSpanCount() {
        if (DeviceUtils.isTablet()) {
            if (ScreenUtils.isLandscape() && ScreenUtils.getScreenHeight() > 2048) {
                return 5;
            }
            return 4;
        }
        return 2;
    }

}

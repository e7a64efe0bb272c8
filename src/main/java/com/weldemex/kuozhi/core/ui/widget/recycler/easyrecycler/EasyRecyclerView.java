/*
 * Wraps a RecyclerView in a SwipeRefreshLayout inside this frame, both filling it, and forwards
 * the layout manager, adapter and refresh calls to them. Pull-to-refresh stays off until
 * setRefreshListener is called.
 */
package com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that the user pulls down to refresh.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        // Disabled so a pull does nothing until a listener is set.
        mRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Enables the pull even when the listener passed is null.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        // Only shows or hides the spinner. The listener runs on the user's pull, not on this call.
        mRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Exposed for calls not forwarded here, such as adding an item decoration.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}

/*
 * Overlays a centered spinner, or a centered reload message, on the content. showLoading and
 * showError make the layout visible with just one of the two, and hideLoading hides the whole
 * layout. A tap on the reload message goes to the listener given to setReloadClickListener.
 */
package com.weldemex.kuozhi.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

/**
 * Covers the content while it loads; after a failure it offers a reload.
 */
public class ESContentLoadingLayout extends FrameLayout {
    private final ProgressBar mProgressBar;
    private final TextView mErrorView;

    public ESContentLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView = new TextView(context);
        mErrorView.setText(R.string.load_error_reload);
        addView(mErrorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden; the children keep whatever states were set last, and each show method
        // sets them again.
        hideLoading();
    }

    public void setReloadClickListener(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mErrorView.setVisibility(GONE);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    public void showError() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
    }
}

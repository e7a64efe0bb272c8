/*
 * Screens extend it with their presenter type and set mPresenter themselves. On destroy it closes
 * any loading dialog and then unsubscribes that presenter. setContentView either sets the layout
 * plainly or, when a subclass gives a custom toolbar, stacks that toolbar and the layout in a
 * vertical LinearLayout and hides the action bar. Either way, ButterKnife binding runs once the
 * content is in place.
 */
package com.weldemex.kuozhi.clean.module.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.weldemex.kuozhi.commonlib.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the older screens: a title bar with a back arrow, views bound by ButterKnife when the content
 * is set, and the BaseView calls.
 */
public class ToolbarBaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected Context mContext;
    protected P mPresenter;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** A screen's own title bar, put above its content in place of the action bar; null keeps the action bar. */
    protected View getCustomToolbar(ViewGroup root) {
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View toolbar = getCustomToolbar(root);
        if (toolbar == null) {
            super.setContentView(layoutResID);
        } else {
            // The action bar is hidden so the custom toolbar does not sit under a second title
            // bar.
            getSupportActionBar().hide();
            root.addView(toolbar);
            // Inflated with attachToRoot true, so the layout goes inside root, below the toolbar.
            getLayoutInflater().inflate(layoutResID, root, true);
            super.setContentView(root);
        }
        // Binding comes after the content is set, because ButterKnife looks the views up in the
        // hierarchy just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The back arrow enabled in onCreate closes this screen.
        finish();
        return true;
    }

    public void showLoadingDialog(String message) {
        // One dialog is made lazily and reused; later calls only change its message. Because it is
        // not cancelable, Back does not close it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        // The dialog is not shown while the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog(String message) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still showing before the window goes, then stops the presenter's work.
        dismissLoadingDialog(null);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }
}

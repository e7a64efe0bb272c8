package com.weldemex.kuozhi.core.ui.base.standard;

import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.ui.base.IBasePresenter;

/**
 * A page of a ViewPager: its data loads the first time the page is shown, not when the pager builds it.
 */
public abstract class BaseVPFragment<VB extends ViewBinding, P extends IBasePresenter> extends BaseFragment<VB, P> {
    private boolean mLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded && getUserVisibleHint()) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !mLoaded && isResumed()) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    protected abstract void lazyLoadData();

    protected abstract void getListData();
}

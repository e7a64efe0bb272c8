package com.weldemex.kuozhi.core.ui.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the subscriptions of its calls, which are dropped when the view goes.
 */
public class BaseRecyclePresenter<V> implements IBasePresenter {
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final V mView;

    public BaseRecyclePresenter(V view) {
        mView = view;
    }

    protected V getView() {
        return mView;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
}

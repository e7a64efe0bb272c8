package com.weldemex.kuozhi.core.ui.base.standard;

import com.weldemex.kuozhi.core.databinding.ActivityItemPageBinding;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import rx.Observable;

/**
 * A page of one item of the school (a product, course, classroom or item bank): its title as the school
 * holds it, and a line about it.
 */
public class ItemPageActivity extends BaseActivity<ActivityItemPageBinding, IBasePresenter> {

    public interface Describer<T> {
        String describe(T item);
    }

    protected <T> void showItem(Observable<T> item, Describer<T> title, Describer<T> summary) {
        item.subscribe(new BaseSubscriber<T>(mSubscriptions) {
            @Override
            public void onNext(T t) {
                initToolBar(title.describe(t));
                getBinding().tvItemTitle.setText(title.describe(t));
                getBinding().tvItemSummary.setText(summary.describe(t));
            }
        });
    }
}

/*
 * Provides the shared lifecycle for fragments. onCreate caches the host activity and context and
 * registers with the default EventBus. onCreateView inflates the binding by reflection, and
 * onViewCreated creates the presenter, then runs initView and loadData. onDestroyView cancels the
 * view's subscriptions and the presenter's, while the bus registration lasts until onDestroy. Once
 * initSmartRefreshLayout is called, pull-to-refresh reruns loadData, and loading dialogs are
 * passed to the host activity when it is a BaseActivity.
 */
package com.weldemex.kuozhi.core.ui.base.standard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.event.MessageEvent;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: inflates the binding named among the type arguments, creates the presenter,
 * then initView and loadData. It receives the app's events while it exists, and pulls to refresh when
 * its layout has the refresh layout.
 */
public class BaseFragment<VB extends ViewBinding, P extends IBasePresenter> extends Fragment implements OnRefreshListener {
    protected FragmentActivity mActivity;
    protected Context mContext;
    protected P mPresenter;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private VB mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        // EventBus needs at least one @Subscribe method on the registered class, and
        // onReceiveMessage provides it. Events still arrive between onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The walk ends once a binding is inflated, or when it goes past Object. Object's generic
        // superclass is null, so that step is skipped and cls becomes null.
        for (Class<?> cls = getClass(); cls != null && mBinding == null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Uses the three-argument inflate with attachToParent false, because the
                        // fragment manager attaches the returned root itself.
                        mBinding = (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                                boolean.class).invoke(null, inflater, container, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    // Only the inner loop is left here; the outer loop stops because mBinding is
                    // no longer null.
                    break;
                }
            }
        }
        // A subclass must name a binding type; without one mBinding is still null and this line
        // throws.
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A presenter is created for each view, so a recreated view gets a new presenter after
        // onDestroyView has unsubscribed the old one.
        mPresenter = createPresenter();
        initView();
        loadData();
    }

    protected VB getBinding() {
        return mBinding;
    }

    protected P createPresenter() {
        return null;
    }

    protected void initView() {
    }

    protected void loadData() {
    }

    /** The page's pull-to-refresh (R.id.refresh_layout), refreshing through onRefresh. */
    protected void initSmartRefreshLayout() {
        // The layout must contain refresh_layout; otherwise the lookup gives null and the next
        // line throws.
        mSmartRefreshLayout = getBinding().getRoot().findViewById(R.id.refresh_layout);
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    protected void autoRefresh() {
        // Only valid after initSmartRefreshLayout has set the field.
        mSmartRefreshLayout.autoRefresh();
    }

    protected void finishRefresh() {
        // The null check lets loadData callbacks call finishRefresh whether or not the page uses
        // pull-to-refresh.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reruns loadData, so loadData must be able to run more than once.
        loadData();
    }

    /**
     * Empty by default; subclasses override it to react to app events, which are delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageEvent messageEvent) {
    }

    public void showLoadingDialog(String message) {
        // Does nothing when the fragment is detached, because getActivity is then null and fails
        // the instanceof check.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).showLoadingDialog(message);
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // clear cancels the pending requests but keeps the set usable, so a view created later can
        // add new subscriptions.
        mSubscriptions.clear();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

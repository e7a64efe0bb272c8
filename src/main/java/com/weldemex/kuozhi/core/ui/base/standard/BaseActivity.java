/*
 * Provides the shared lifecycle for screens. onCreate runs the subclass hooks in a fixed order,
 * inflates the binding by reflection and applies the status bar setup through ImmersionBar.
 * onDestroy closes the loading dialog and cancels both the activity's subscriptions and the
 * presenter's. Subclasses override only the hooks they need: the other hooks do nothing, and
 * createPresenter returns null by default. The one loading dialog is created on first use and
 * reused after that.
 */
package com.weldemex.kuozhi.core.ui.base.standard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens. The binding is inflated from the first concrete ViewBinding class among
 * the type arguments of the class hierarchy, so a generic screen is shown through a subclass that
 * names its binding. Order in onCreate: intent data, doBeforeSetContentView, content, status bar,
 * presenter, initView, loadData.
 */
public class BaseActivity<VB extends ViewBinding, P extends IBasePresenter> extends AppCompatActivity {
    /**
     * Set to this activity so that anonymous callbacks can use it as a Context.
     */
    protected Context mContext;
    /**
     * Null unless createPresenter is overridden, which is why onDestroy checks it.
     */
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;
    /**
     * Holds the requests made directly by the screen, apart from the presenter's own set.
     */
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private VB mBinding;
    /**
     * Created by the first showLoadingDialog and reused, so later calls only change its message.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Intent data is read before the layout so that doBeforeSetContentView and initView can
        // use it.
        initIntentData(getIntent());
        doBeforeSetContentView();
        mBinding = inflateBinding();
        // With no ViewBinding type argument the binding is null and no content view is set here.
        if (mBinding != null) {
            setContentView(mBinding.getRoot());
        }
        // where the theme gives an action bar, the content is kept below it
        mImmersionBar = ImmersionBar.with(this).supportActionBar(getSupportActionBar() != null);
        // A subclass can return a configured builder from getImmersionBarParams; the default
        // returns mImmersionBar, so that field must be set first, and init applies the result.
        getImmersionBarParams().init();
        // The presenter is created after the content and before initView, so initView can use
        // both.
        mPresenter = createPresenter();
        initView();
        loadData();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        // Example: for class A extends BaseActivity<XBinding, P>, A's generic superclass is
        // parameterized and XBinding matches. For B extends A with no type arguments, B is skipped
        // and A is checked next. The walk stops at BaseActivity.
        for (Class<?> cls = getClass(); cls != null && cls != BaseActivity.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only concrete classes match. A type variable such as VB is not a Class, so a
                // generic intermediate class needs a subclass that names the binding.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Calls the static inflate(LayoutInflater) method that generated binding
                        // classes provide.
                        return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class)
                                .invoke(null, getLayoutInflater());
                    } catch (ReflectiveOperationException e) {
                        // A binding that cannot be inflated stops the screen with an exception.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    protected VB getBinding() {
        return mBinding;
    }

    protected P createPresenter() {
        return null;
    }

    protected ImmersionBar getImmersionBarParams() {
        return mImmersionBar;
    }

    protected void initIntentData(Intent intent) {
    }

    protected void doBeforeSetContentView() {
    }

    protected void initView() {
    }

    protected void loadData() {
    }

    /** The title with a back arrow, in the layout's own toolbar when it has one. */
    protected void initToolBar(String title) {
        View toolbar = findViewById(R.id.toolbar);
        // The layout's toolbar is used only when the theme gives no action bar, because AppCompat
        // throws if setSupportActionBar is called while the window already has one.
        if (getSupportActionBar() == null && toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        // Null when neither the theme nor the layout gives a bar; then only the window title is
        // set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The title, with the back arrow or without. */
    protected void initToolBar(String title, boolean showBack) {
        initToolBar(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
    }

    /** The title and back arrow, with the bar in this colour. */
    protected void initToolBar(String title, boolean showBack, int color) {
        initToolBar(title, showBack);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes this screen and does not go to a parent screen.
        finish();
        return true;
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.loading));
    }

    public void showLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot close the dialog during a request; only
            // dismissLoadingDialog does.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        // While the activity is finishing, the message is still updated but the dialog is not
        // shown on a window that is going away.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before destruction so the dialog's window does not outlive the activity.
        dismissLoadingDialog();
        // Cancelling here stops results from reaching a destroyed screen.
        mSubscriptions.clear();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }
}

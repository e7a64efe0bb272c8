/*
 * Shows the web page whose address arrives in the launching intent, under a toolbar titled with
 * the disclaimer agreement string. launch puts the address into the "url" extra, and initView
 * reads it back, turns JavaScript off, sets UTF-8 as the default text encoding and loads the page.
 * onDestroy tears the WebView down.
 */
package com.weldemex.kuozhi.core.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.databinding.ActivityPrivacyBinding;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;

public class DisclaimerActivity extends BaseActivity<ActivityPrivacyBinding, IBasePresenter> {

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, DisclaimerActivity.class);
        // The key "url" must match the one initView reads. A missing extra reaches loadUrl as
        // null.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        initToolBar(getResources().getString(R.string.disclaimer_agreement));

        WebSettings settings = getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        getBinding().webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes child views before destroy so the WebView is released together with the
        // activity.
        if (getBinding().webView != null) {
            getBinding().webView.removeAllViews();
            getBinding().webView.destroy();
        }
    }
}

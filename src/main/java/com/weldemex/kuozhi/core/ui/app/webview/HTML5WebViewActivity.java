/*
 * Shows a web page inside the app. toActivity puts the URL in the intent, and initView reads it
 * back, uses the URL itself as the toolbar title and loads it with JavaScript on. The WebView is
 * destroyed with the activity.
 */
package com.weldemex.kuozhi.core.ui.app.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.weldemex.kuozhi.core.databinding.ActivityPrivacyBinding;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;

/**
 * A web page, opened on the URL given; links stay in the page.
 */
public class HTML5WebViewActivity extends BaseActivity<ActivityPrivacyBinding, IBasePresenter> {
    public static final String URL = "url";

    public static void toActivity(Context context, String url) {
        Intent intent = new Intent(context, HTML5WebViewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra(URL);
        initToolBar(url);
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, a tapped link loads in this WebView and is not handed to
        // another app.
        getBinding().webView.setWebViewClient(new WebViewClient());
        getBinding().webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so that the page's resources are
        // released along with the screen.
        getBinding().webView.destroy();
        super.onDestroy();
    }
}

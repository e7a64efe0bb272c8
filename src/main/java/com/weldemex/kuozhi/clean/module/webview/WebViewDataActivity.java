/*
 * Shows HTML handed in through the Intent's "content" extra in a bare WebView, titled by the
 * "title" extra.
 */
package com.weldemex.kuozhi.clean.module.webview;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;

/**
 * A page given as its HTML ("content") under its title ("title").
 */
public class WebViewDataActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        // With a null base URL, relative links and resources in the HTML have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }
}

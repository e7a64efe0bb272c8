/*
 * Shows school information in a WebView and opens a debug options dialog after repeated taps on a
 * hidden label. initView sets up the WebView and its handlers, and loadData then loads the page
 * from a URL built by the school service. Links open inside the same WebView, and the back key
 * steps back through its history before falling through to the activity.
 */
package com.weldemex.zhixiang.core.ui.setting.about;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.databinding.ActivityAboutSchoolBinding;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.zhixiang.core.ui.widget.dialog.DebugOptionDialog;
import com.weldemex.zhixiang.core.util.MultiClickForDurationHelper;

/**
 * 关于学校
 */

public class AboutSchoolActivity extends BaseActivity<ActivityAboutSchoolBinding,IBasePresenter> {

    /**
     * Builds the URL of the school info page loaded by loadContent.
     */
    private ISchoolService mSchoolService =new SchoolServiceImpl();

    @Override
    protected void initView() {
        initToolBar(getString(R.string.about_welcome));

        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDefaultTextEncodingName("UTF-8");
        getBinding().webView.getSettings().setUseWideViewPort(true);
        // Every link is loaded in this WebView instead of being handed to another app.
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Back goes back a page while the WebView has history; returning false at the first page
        // lets the activity handle the key and close.
        getBinding().webView.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if ((i == KeyEvent.KEYCODE_BACK) && getBinding().webView.canGoBack()) {
                    getBinding().webView.goBack();
                    return true;
                }
            }
            return false;
        });

        // three taps within three seconds open the debug options
        new MultiClickForDurationHelper(3, 3000).bind(getBinding().tvDebugMode, () -> {
            // The dialog is shown on the activity's fragment manager once the tap rule is met.
            new DebugOptionDialog().show(getSupportFragmentManager());
        });
    }

    @Override
    protected void loadData() {
        loadContent();
    }

    private void loadContent() {
        // The page address comes from the school service for the "School/getSchoolInfo" path.
        getBinding().webView.loadUrl(mSchoolService.getLocalHTML5Url("School/getSchoolInfo"));
    }
}

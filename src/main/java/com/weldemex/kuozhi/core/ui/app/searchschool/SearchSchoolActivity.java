/*
 * Lets the user type a school's address and switches the app to that school. The button passes the
 * trimmed text to searchSchool, which adds a scheme when one is missing, shows the loading dialog
 * and asks the school service for the site. On success the site becomes the current school, a
 * config sync starts in the background, the default page opens and this screen closes. On failure
 * the server's message shows in an alert and the user can try again; onFinish closes the loading
 * dialog.
 */
package com.weldemex.kuozhi.core.ui.app.searchschool;

import android.content.Context;
import android.content.Intent;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.bean.school.SchoolResult;
import com.weldemex.kuozhi.core.databinding.ActivitySearchSchoolBinding;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;
import com.weldemex.kuozhi.core.util.core.CoreEngine;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

/**
 * The user types the school's address. It is checked as at the start (system info, then the site); the
 * school found becomes the current one and the main page opens. Otherwise the error shows and the screen
 * stays.
 */
public class SearchSchoolActivity extends BaseActivity<ActivitySearchSchoolBinding, IBasePresenter> {
    /**
     * One service instance serves both the site lookup and the config sync.
     */
    private final ISchoolService mSchoolService = new SchoolServiceImpl();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchSchoolActivity.class));
    }

    @Override
    protected void initView() {
        setTitle(R.string.search_school_title);
        getBinding().btnEnter.setOnClickListener(v -> searchSchool(getBinding().etSchoolHost.getText().toString().trim()));
    }

    private void searchSchool(String host) {
        // Blank input sends no request and opens no dialog.
        if (host.isEmpty()) {
            return;
        }
        String address = host.contains("://") ? host : "http://" + host;
        showLoadingDialog(getString(R.string.search_school_checking));
        // The subscription joins the activity's set, so onDestroy cancels it if the screen closes
        // mid-request.
        mSchoolService.getSiteInfo(address).subscribe(new BaseSubscriber<SchoolResult>(mSubscriptions) {
            @Override
            public void onNext(SchoolResult schoolResult) {
                WeldemexApp.app.setCurrentSchool(schoolResult.site);
                // The screen does not wait for the sync result before it moves on.
                mSchoolService.SyncSchoolConfig().subscribe(new BaseSubscriber<>(false));
                CoreEngine.create(mContext).runNormalPlugin("DefaultPageActivity", SearchSchoolActivity.this, null);
                // Finishing keeps the back key from returning to this screen after a school has
                // been chosen.
                finish();
            }

            @Override
            public void onError(ErrorResult.Error error) {
                ESAlertDialog.newInstance(getString(R.string.notification), error.message, getString(R.string.confirm), null)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }
}

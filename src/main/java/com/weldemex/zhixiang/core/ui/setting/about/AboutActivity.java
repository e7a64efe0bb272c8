/*
 * About screen: it shows the installed version name and code, appends a beta tag for beta builds,
 * and asks the app service for update info once when the view is set up. The update result is
 * stored in mAppUpdateInfo and decides whether ivUpdate is visible. Clicks on the update row use
 * that visibility to choose between an upgrade dialog and a toast, and the other row opens
 * AboutSchoolActivity.
 */
package com.weldemex.zhixiang.core.ui.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.zhixiang.core.R;
import com.weldemex.kuozhi.core.bean.app.AppUpdateInfo;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.zhixiang.core.databinding.ActivityAboutBinding;
import com.weldemex.kuozhi.core.module.app.service.AppServiceImpl;
import com.weldemex.kuozhi.core.module.app.service.IAppService;
import com.weldemex.zhixiang.core.ui.app.dialog.UpgradeDialog;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.zhixiang.core.util.DeviceParamHelper;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity<ActivityAboutBinding, IBasePresenter> {

    /**
     * Service used by upgrade() to fetch the latest release info.
     */
    private final IAppService mAppService = new AppServiceImpl();
    /**
     * Installed version code kept as a string; upgrade() parses it back to compare it with the
     * server's code.
     */
    String mVersionCode;
    String mVersionType;
    /**
     * Build config value passed to the upgrade request.
     */
    String mUpdateCode;
    /**
     * Null until the upgrade request succeeds; the click handler treats null as a failed or
     * unfinished check.
     */
    private AppUpdateInfo mAppUpdateInfo;

    public static void launch() {
        Context topActivity = ActivityUtils.getTopActivity();
        topActivity.startActivity(new Intent(topActivity, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        initToolBar(getString(R.string.setting_about),true);
        //版本提示
        String versionName = AppUtils.getAppVersionName();
        mVersionCode = "" + AppUtils.getAppVersionCode();
        mVersionType = com.weldemex.zhixiang.commonlib.utils.AppUtils.getBuildConfigValue(this, "VERSION_TYPE").toString();
        mUpdateCode = com.weldemex.zhixiang.commonlib.utils.AppUtils.getBuildConfigValue(this, "UPDATE_CODE").toString();
        SpanUtils builder = SpanUtils.with(getBinding().tvCheckUpdate)
                .append(getString(R.string.label_update_version_title))
                .append(" " + versionName).setForegroundColor(ColorUtils.getColor(R.color.main_color))
                .append(" - " + mVersionCode);
        // The version type is added only for beta builds, giving text such as "<title> 1.2.0 - 120
        // - beta".
        if (!TextUtils.isEmpty(mVersionType) && StringUtils.equals("beta", mVersionType)) {
            builder.append(" - " + mVersionType);
        }
        getBinding().tvCheckUpdate.setText(builder.create());
        upgrade();

        getBinding().rlAboutSchool.setOnClickListener(view -> {
            startActivity(new Intent(this,AboutSchoolActivity.class));
        });

        getBinding().rlUpdate.setOnClickListener(view -> {
            // ivUpdate is made visible only in onNext after mAppUpdateInfo has been assigned, so
            // mAppUpdateInfo is set in this branch.
            if (getBinding().ivUpdate.getVisibility() == View.VISIBLE) {
                if (Integer.parseInt("" + AppUtils.getAppVersionCode()) < mAppUpdateInfo.getVersionCode()) {
                    // Dialog type 3 is used when forcedUpdate equals "1", type 1 for a beta
                    // release that is not forced, and type 2 otherwise; for example, installed
                    // code 10, server code 12, forcedUpdate "0" and version type "release" gives
                    // type 2.
                    if (StringUtils.equals("1", mAppUpdateInfo.getForcedUpdate())) {
                        showUpgradeDialog(3, mAppUpdateInfo);
                    } else {
                        if (StringUtils.equals("beta", mAppUpdateInfo.getVersionType())) {
                            showUpgradeDialog(1, mAppUpdateInfo);
                        } else {
                            showUpgradeDialog(2, mAppUpdateInfo);
                        }
                    }
                }
            } else {
                // A hidden marker means either no newer version or no update info at all, and
                // mAppUpdateInfo tells these two apart.
                if (mAppUpdateInfo == null) {
                    showToast(getString(R.string.label_update_info_error));
                } else {
                    ToastUtils.showShort(R.string.version_latest);
                }
            }
        });
    }

    public void upgrade() {
        // The subscription goes into mSubscriptions, and a loading dialog covers the request from
        // onStart to onFinish.
        mAppService.upgrade(mUpdateCode, DeviceParamHelper.getUpgradeParams()).subscribe(new BaseSubscriber<AppUpdateInfo>(mSubscriptions) {
            @Override
            public void onNext(AppUpdateInfo appUpdateInfo) {
                mAppUpdateInfo = appUpdateInfo;
                // The update text is prefixed with the version and a prompt line, for example
                // version "1.3.0" gives "V1.3.0<prompt>\n<original text>"; the dialog later shows
                // this combined text.
                mAppUpdateInfo.setUpdateInfo("V" + appUpdateInfo.getVersion() + getString(R.string.label_update_prompt) + "\n" + mAppUpdateInfo.getUpdateInfo());
                // The marker is shown only when the server's version code is strictly greater than
                // the installed one; an equal code hides it.
                if (Integer.parseInt(mVersionCode) < appUpdateInfo.getVersionCode()) {
                    getBinding().ivUpdate.setVisibility(View.VISIBLE);
                } else {
                    getBinding().ivUpdate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ErrorResult.Error failed) {
                super.onError(failed);
                showToast("检查更新失败-" + failed.message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    public void showUpgradeDialog(int type, AppUpdateInfo appUpdateInfo) {
        // The dialog receives the dialog type together with the update text, download URL and
        // version name from the fetched info.
        UpgradeDialog.setData(type, appUpdateInfo.getUpdateInfo(), appUpdateInfo.getUrl(), appUpdateInfo.getVersion())
                .show(getSupportFragmentManager(), "'showUpgrade'");
    }
}

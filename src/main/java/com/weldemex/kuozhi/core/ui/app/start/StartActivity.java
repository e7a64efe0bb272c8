/*
 * The launch screen, which holds back startup until the privacy policy is accepted and then routes
 * either to school search or to the main page. initView runs a safety check. In its callback, a
 * user who has not agreed yet gets statistics authorization turned off and the X5 sensitive APIs
 * disabled, and then sees the policy dialog; confirming it initializes the SDKs, stores the
 * agreement and requests READ_PHONE_STATE, after which init runs. If the user agreed earlier,
 * initSDKs and init run at once. init binds IM when a token exists, starts the downloader and
 * stores the launch intent in mCurrentIntent, which startApp later reads. initApp, reached from
 * startSplash or after the splash returns RESULT_OK, checks the network, host and API signature
 * before asking the presenter for system info. The presenter callbacks store the school, and the
 * token where there is one, and then call startApp, which opens the next screen and finishes this
 * one.
 */
package com.weldemex.kuozhi.core.ui.app.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.weldemex.cloud.manager.Downloader;
import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.school.SiteInfo;
import com.weldemex.kuozhi.core.bean.school.SystemInfo;
import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.app.service.AppServiceImpl;
import com.weldemex.kuozhi.core.module.app.service.IAppService;
import com.weldemex.kuozhi.core.module.message.im.dao.helper.factory.provider.IMServiceProvider;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.module.user.dao.helper.ApiTokenUtils;
import com.weldemex.kuozhi.core.module.user.dao.helper.UserHelper;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.app.dialog.PolicyAndServiceDialog;
import com.weldemex.kuozhi.core.ui.app.searchschool.SearchSchoolActivity;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;
import com.weldemex.kuozhi.core.util.AppUtil;
import com.weldemex.kuozhi.core.util.baidutrack.StatServiceManager;
import com.weldemex.kuozhi.core.util.baidutrack.TrackEventHelper;
import com.weldemex.kuozhi.core.util.core.CoreEngine;
import com.weldemex.kuozhi.core.util.http.ApiSignHelper;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;
import com.weldemex.kuozhi.core.util.safecheck.SafeCheckManager;
import com.weldemex.sharelib.ShareUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.disposables.Disposable;

public class StartActivity<VB extends ViewBinding> extends BaseActivity<VB, StartContract.Presenter> implements StartContract.View {
    private final RxPermissions mRxPermissions = new RxPermissions(this);
    private final ISchoolService mSchoolService = new SchoolServiceImpl();
    private final IAppService mAppService = new AppServiceImpl();
    protected Intent mCurrentIntent;

    private Disposable mDisposable;
    /**
     * Delay in milliseconds before the policy dialog is posted.
     */
    private static final long DELAY_MILLIS = 100L;
    private PolicyAndServiceDialog mPolicyDialog;
    private ESAlertDialog mReminderDialog;
    /**
     * Request code for the splash plugin; onActivityResult matches on it.
     */
    public static final int INIT_APP = 0x0001;

    @Override
    protected StartContract.Presenter createPresenter() {
        return new StartPresenter(this);
    }

    @Override
    protected ImmersionBar getImmersionBarParams() {
        return mImmersionBar.transparentBar();
    }

    @Override
    protected void initView() {
        //安全检查
        SafeCheckManager.start(this, result -> {
            // The agreement flag stays false until the policy dialog's confirm button stores true.
            if (!mSchoolService.isAgreeShowPolicy()) {
                //未同意隐私政策前关闭百度统计授权
                StatService.setAuthorizedState(this, false);
                //禁用X5敏感API
                QbSdk.disableSensitiveApi();
                // The dialog is posted to the UI thread after 100 ms instead of being shown
                // directly inside the safety-check callback.
                ViewUtils.runOnUiThreadDelayed(this::showPolicyDialog, DELAY_MILLIS);
            } else {
                initSDKs();
                init();
            }
        });

    }

    private void showPolicyDialog() {
        // The dialog is built once and reused when the reminder sends the user back; it cannot be
        // cancelled, so only its buttons close it.
        if (mPolicyDialog == null) {
            mPolicyDialog = PolicyAndServiceDialog.newInstance();
            mPolicyDialog.setCanceledOnTouchOutside(false);
            mPolicyDialog.setCancelable(false);
            mPolicyDialog
                    .setConfirmListener(dialog -> {
                        // SDKs start before the agreement is saved, and the saved flag makes the
                        // next launch take the direct branch in initView.
                        initSDKs();
                        dialog.dismiss();
                        mSchoolService.setAgreeShowPolicyValue(true);
                        checkPermission();
                    })
                    .setCancelListener(dialog -> {
                        dialog.dismiss();
                        showReminderDialog();
                    });
        }
        mPolicyDialog.show(getSupportFragmentManager());
    }

    private void showReminderDialog() {
        if (mReminderDialog == null) {
            // The reminder forms a loop with the policy dialog: confirm reopens the policy, and
            // cancel finishes the activity, so the user can only go on by agreeing or leave.
            mReminderDialog = ESAlertDialog.newInstance(
                    getString(R.string.reminder_dialog_title),
                    getString(R.string.reminder_dialog_message),
                    getString(R.string.reminder_dialog_positive),
                    getString(R.string.reminder_dialog_negative)
            ).setConfirmListener(dialog -> {
                dialog.dismiss();
                showPolicyDialog();
            }).setCancelListener(dialog -> finish());
            mReminderDialog.setCancelable(false);
        }
        mReminderDialog.show(getSupportFragmentManager());
    }


    private void initSDKs() {
        //百度统计初始化
        StatServiceManager.init(this);
        StatServiceManager.onEventStart(this, "app_start");
        //百度统计事件记录
        TrackEventHelper.trackAppInstall(this);
        //分享组件初始化
        ShareUtils.init(this, true);
        initX5Environment();
    }

    /**
     * 初始化X5内核加载环境
     */
    private void initX5Environment() {
        //设置当非WiFi环境下是否可以下载内核
        QbSdk.setDownloadWithoutWifi(true);
        //X5初始化回调
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                //x5内核初始化完成的回调，isX5是否使用x5内核
                LogUtils.d("QbSdk", " onViewInitFinished is " + isX5 + "->x5Version:" + QbSdk.getTbsVersion(mContext) + "->sdkVersion:" + QbSdk.getTbsSdkVersion());
            }

            @Override
            public void onCoreInitFinished() {
                //x5核心sdk初始化完成的回调
                LogUtils.d("QbSdk", " onCoreInitFinished->x5Version:" + QbSdk.getTbsVersion(mContext) + "->sdkVersion:" + QbSdk.getTbsSdkVersion());
            }
        };
        // X5 initialization runs on a single background thread so startup is not blocked; its
        // callbacks only log, and onSuccess does nothing.
        ThreadUtils.SimpleTask<Boolean> task = new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                QbSdk.initX5Environment(getApplicationContext(), cb);
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {

            }
        };
        ThreadUtils.executeBySingle(task);
    }

    private void checkPermission() {
        // requestEach emits one Permission per requested permission whether it is granted or
        // denied, and only the name is checked, so init runs even when the user refuses; the
        // Disposable is kept so onDestroy can dispose it.
        mDisposable = mRxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {
                    if (permission.name.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                        init();
                    }
                });
    }

    private void init() {
        if (!TextUtils.isEmpty(WeldemexApp.app.token)) {
            bindImServerHost();
        }
        Downloader.init(getBaseContext());
        // Stored for startApp, which copies its extras and checks its launcher category.
        mCurrentIntent = getIntent();
        // Launches carrying the "NotificationActionTag" extra skip the animation and device
        // registration and go straight to startApp.
        if (mCurrentIntent != null && mCurrentIntent.hasExtra("NotificationActionTag")) {
            startApp();
        } else {
            startAnim();
            registerDevice();
        }
    }

    public void startSplash() {
        // When isSplashed() returns true, the splash plugin is started for result and
        // setSplashed() is then called; otherwise initApp runs immediately.
        if (mAppService.isSplashed()) {
            CoreEngine.create(mContext).runNormalPluginForResult("SplashActivity", this, INIT_APP, null);
            mAppService.setSplashed();
        } else {
            initApp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INIT_APP:
                // Only RESULT_OK continues startup; any other result from the splash leaves this
                // activity without a next step.
                if (resultCode == Activity.RESULT_OK) {
                    initApp();
                }
                break;
        }
    }

    protected void initApp() {
        // With no network a toast is shown but startup still goes on with the stored school; an
        // empty host also skips the signature and host checks.
        if (!AppUtil.isNetAvailable(mContext)) {
            ToastUtils.showLong(getString(R.string.network_does_not_work));
            startApp();
        } else if (TextUtils.isEmpty(WeldemexApp.app.host)) {
            startApp();
        } else {
            showLoadingDialog("检查Api验签");
            // The isSuc flag is not read, so the host check goes ahead whether or not the
            // signature check passed.
            ApiSignHelper.check(isSuc -> {
                dismissLoadingDialog();
                checkSchoolHost();
            });
        }
    }

    protected void checkSchoolHost() {
        showLoadingDialog("检查网校地址");
        // The presenter reports back through the StartContract.View callbacks below.
        mPresenter.getSystemInfo(WeldemexApp.app.host);
    }

    @Override
    public void checkSchoolHostSuccess(SystemInfo systemInfo) {
        // Logged-in users fetch the school and the user together, so the token can be saved or
        // cleared in one step.
        if (!UserHelper.isLogin()) {
            mPresenter.getSchoolInfo(systemInfo);
        } else {
            mPresenter.getSchoolAndUserInfo(systemInfo);
        }
    }

    @Override
    public void getSchoolInfoSuc(SiteInfo siteInfo) {
        WeldemexApp.app.setCurrentSchool(siteInfo);
        startApp();
    }

    @Override
    public void getSchoolAndUserInfoSuc(UserResult userResult) {
        WeldemexApp.app.setCurrentSchool(userResult.site);
        // A result with a user saves its token, and one without a user clears the stored token
        // before startup goes on.
        if (userResult.user != null) {
            WeldemexApp.app.saveToken(userResult);
        } else {
            WeldemexApp.app.removeToken();
        }
        startApp();
    }


    /**
     * Empty here; because it is protected, it can be overridden.
     */
    protected void startAnim() {
    }

    protected void startApp() {
        // Without a current school the user goes to school search; finishing keeps Back from
        // returning to this screen.
        if (mSchoolService.getCurrentSchool().isNull()) {
            SearchSchoolActivity.launch(this);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        } else {
            // The school config sync is started and not waited for, and its result goes to a plain
            // BaseSubscriber.
            mSchoolService.SyncSchoolConfig().subscribe(new BaseSubscriber<>());
            CoreEngine.create(mContext).runNormalPlugin("DefaultPageActivity", this, intent -> {
                // mCurrentIntent must already be set by init(). For launcher starts, setFlags
                // replaces the intent's flags with a new, cleared task (CLEAR_TASK works only
                // with NEW_TASK), and all original extras pass to the main page.
                if (mCurrentIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                intent.putExtras(mCurrentIntent);
            });
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    @Override
    public void showSchoolErrorDlg(String message) {
        // The guard avoids showing a fragment dialog on an activity that is already finishing;
        // "try again" restarts from the network check in initApp.
        if (!isFinishing()) {
            ESAlertDialog.newInstance(getString(R.string.notification),
                            message,
                            getString(R.string.label_try_again),
                            getString(R.string.label_exit)).
                    setConfirmListener(dialog -> {
                        initApp();
                        dialog.dismiss();
                    }).
                    setCancelListener(dialog -> {
                        finish();
                        dialog.dismiss();
                    }).show(getSupportFragmentManager(), "ESAlertDialog");
        }
    }

    private void registerDevice() {
        // Registration is requested only while the app service reports the device as not
        // registered.
        if (!mAppService.isDeviceRegistered()) {
            mPresenter.mobileRegisterInstalled();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is null when the permission was never requested, which is the path for users
        // who agreed to the policy on an earlier launch.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void bindImServerHost() {
        User user = ApiTokenUtils.getUserInfo();
        // Without stored user info no IM binding is done.
        if (user != null) {
            IMServiceProvider provider = new IMServiceProvider(getApplicationContext());
            provider.bindServer(user.id, user.nickname);
        }
    }

}

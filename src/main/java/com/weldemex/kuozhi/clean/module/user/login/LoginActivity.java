package com.weldemex.kuozhi.clean.module.user.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;
import com.weldemex.kuozhi.core.bean.event.MessageEvent;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.user.service.UserServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with the school account and password. The school's token and user are kept; the open tabs are
 * told to reload; a refused login shows the school's message and stays.
 */
public class LoginActivity extends ToolbarBaseActivity {
    /** the event the tabs reload on when the user has logged in */
    public static final int LOGIN_SUCCESS = 3;

    private EditText etUsername;
    private EditText etPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(R.string.login_title);
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    /** Hides the ways of login that this app does not offer (the third-party ones). */
    protected void setCustomInvisible() {
        findViewById(R.id.ll_third_party_login).setVisibility(View.GONE);
    }

    private void login() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showToast(getString(R.string.login_input_empty));
            return;
        }
        showLoadingDialog(getString(R.string.login_loading));
        new UserServiceImpl().login(username, password).subscribe(new BaseSubscriber<UserResult>() {
            @Override
            public void onNext(UserResult userResult) {
                WeldemexApp.app.saveToken(userResult);
                EventBus.getDefault().post(new MessageEvent<>(LOGIN_SUCCESS));
                finish();
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog(null);
            }
        });
    }
}

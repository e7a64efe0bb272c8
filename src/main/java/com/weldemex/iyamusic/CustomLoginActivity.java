/*
 * Login screen that reuses all of LoginActivity's setup and then calls setCustomInvisible, only
 * after super.onCreate has run.
 */
package com.weldemex.iyamusic;

import android.os.Bundle;

import com.weldemex.kuozhi.clean.module.user.login.LoginActivity;

/**
 * 自定义登录页面，继承于LoginActivity
 */
public class CustomLoginActivity extends LoginActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomInvisible();
    }

}

/*
 * Shows a titled screen that plays one resource in an embedded player. The intent extras resNo,
 * token and title are read first. The toolbar is then set from the title, and loadData builds
 * player parameters and loads them. The player is released before each load and again when the
 * activity is destroyed.
 */
package com.weldemex.zhixiang.core.ui.study.tasks;

import android.content.Intent;

import com.blankj.utilcode.util.ColorUtils;
import com.weldemex.cloud.player.entity.PlayerParam;
import com.weldemex.cloud.player.listener.PlayerEventListener;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.databinding.ActivityCloudDocumentBinding;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;

public class ResourcePlayerActivity extends BaseActivity<ActivityCloudDocumentBinding, IBasePresenter> {

    private String mResNo;
    private String mToken;
    private String mTitle;

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // A missing extra yields null, which is passed to the builder unchanged.
        mResNo = intent.getStringExtra("resNo");
        mToken = intent.getStringExtra("token");
        mTitle = intent.getStringExtra("title");
    }

    @Override
    protected void initView() {
        initToolBar(mTitle, true, ColorUtils.getColor(R.color.primary_font_color));
    }

    @Override
    protected void loadData() {
        loadPlayer(mResNo, mToken);
    }

    /**
     * Builds a PlayerParam from the resource number and token, plus fixed host and SSL settings.
     */
    private void loadPlayer(String resNo,String token) {
        PlayerParam.Builder builder = new PlayerParam.Builder();
        builder.setResNo(resNo);
        builder.setToken(token);
        builder.setDebugHost( "https://play.qiqiuyun.net");
        builder.setSSL("1");
        builder.setDebugHost( "http://play.qiqiuyun.net/");
        builder.addPlayerEventListener(new PlayerEventListener(){
            @Override
            public void onPrepared(String data) {

            }
        });
        // Releasing first means a repeated load starts from a released player rather than one
        // still holding the previous resource.
        getBinding().resourcePlayer.release();
        getBinding().resourcePlayer.load(builder.build());
    }

    @Override
    protected void onDestroy() {
        // Release runs before super.onDestroy, while the activity is still alive.
        getBinding().resourcePlayer.release();
        super.onDestroy();
    }
}

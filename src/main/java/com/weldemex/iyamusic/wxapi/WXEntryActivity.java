/*
 * Handles callbacks from WechatHandlerActivity. A request message relaunches this app's own launch
 * activity. A message to be shown puts its extension info in a short toast, but only when the
 * payload is a WXAppExtendObject. The create and new-intent overrides just pass through to the
 * base class.
 */
package com.weldemex.iyamusic.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    // 微信发送的请求：打开本应用的启动页面
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage req) {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    // 显示消息中附带的扩展信息
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // A missing message or any other media type is ignored without feedback.
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}

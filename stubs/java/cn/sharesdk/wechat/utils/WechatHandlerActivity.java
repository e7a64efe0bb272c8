package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for ShareSDK's WeChat callback activity (served from the vendor's repository only). WeChat starts
 * it with a request; this stand-in reads the request from the intent's extras ("wx_type": "get" or "show",
 * "wx_title", "wx_ext_info" for an app-extend message), hands it to the subclass and closes.
 */
public class WechatHandlerActivity extends Activity {
    public static final String TYPE = "wx_type";
    public static final String TITLE = "wx_title";
    public static final String EXT_INFO = "wx_ext_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXMediaMessage message = new WXMediaMessage();
        message.title = intent.getStringExtra(TITLE);
        if (intent.hasExtra(EXT_INFO)) {
            WXAppExtendObject extend = new WXAppExtendObject();
            extend.extInfo = intent.getStringExtra(EXT_INFO);
            message.mediaObject = extend;
        }
        if ("show".equals(intent.getStringExtra(TYPE))) {
            onShowMessageFromWXReq(message);
        } else if ("get".equals(intent.getStringExtra(TYPE))) {
            onGetMessageFromWXReq(message);
        }
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}

package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WeChat module (served from the vendor's repository only): an app-extend message's
 * payload.
 */
public class WXAppExtendObject {
    public String extInfo;
    public String filePath;
}

package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WeChat module (served from the vendor's repository only): a message from
 * WeChat and what it carries.
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public Object mediaObject;
}

package com.weldemex.kuozhi.core.bean.setting;

import java.io.Serializable;

/**
 * The school's plugins and whether each is on.
 */
public class PluginInstalled implements Serializable {
    public boolean vip;
    public boolean coupon;
    public boolean itemBank;
}

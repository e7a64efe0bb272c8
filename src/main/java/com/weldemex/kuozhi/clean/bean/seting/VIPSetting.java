package com.weldemex.kuozhi.clean.bean.seting;

import java.io.Serializable;

/**
 * The school's VIP setting: how VIP is sold ("month", "year" or "year_and_month") and how many days
 * before the end an upgrade is no longer offered.
 */
public class VIPSetting implements Serializable {
    private String buyType = "month";
    private int upgradeMinDay;

    public String getBuyType() {
        return buyType;
    }

    public int getUpgradeMinDay() {
        return upgradeMinDay;
    }
}

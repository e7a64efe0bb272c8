package com.weldemex.kuozhi.clean.module.vip.main;

import lombok.Data;

/**
 * A VIP level's card: its name, icon and price per term.
 */
@Data
public class VIPCardItem {
    private String vipName;
    private String icon;
    private String vipPrice;
    private String unit;
}

package com.weldemex.kuozhi.core.bean.plugin;

import com.weldemex.kuozhi.core.bean.Price;

import java.io.Serializable;

import lombok.Data;

/**
 * A VIP level of the school: higher seq ranks higher; its prices per month and per year.
 */
@Data
public class VipLevel implements Serializable {
    public int id;
    private String name;
    public int seq;
    private String icon;
    private Price monthPrice;
    private Price yearPrice;
}

package com.weldemex.kuozhi.clean.bean;

import com.weldemex.kuozhi.core.bean.Price;

import java.io.Serializable;

/**
 * What an order would be, before it is placed: the item, how much of it, and its price.
 */
public class OrderInfo implements Serializable {
    public String targetType;
    public int targetId;
    public String title;
    public int num;
    public String unit;
    public Price totalPrice;
}

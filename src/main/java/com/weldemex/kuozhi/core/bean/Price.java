package com.weldemex.kuozhi.core.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * A price as the school sends it: the amount and its unit.
 */
public class Price implements Serializable {
    public double amount;
    public String unit = "元";

    public double getPrice() {
        return amount;
    }

    /** The amount alone, with two decimals. */
    public String getAmountText() {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    public String getUnit() {
        return unit;
    }

    /** "¥" and the amount, e.g. a VIP level's price for one term. */
    public String getPriceWithUnit() {
        return getPriceWithUnit(1);
    }

    /** "¥" and the amount for this many terms. */
    public String getPriceWithUnit(int terms) {
        return "¥" + String.format(Locale.ROOT, "%.2f", amount * terms);
    }

    /** The amount and its unit. */
    public String getAmountWithUnit() {
        return getAmountText() + unit;
    }
}

/*
 * Holds whether the school's payment is on and its coin name.
 */
package com.weldemex.kuozhi.core.bean.setting;

import java.io.Serializable;

/**
 * The school's payment setting.
 */
public class PaymentSetting implements Serializable {
    public boolean enabled;
    public String coinName;
}

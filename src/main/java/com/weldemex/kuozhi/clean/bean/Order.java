package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;

/**
 * A placed order: its number and whether it is paid ("created" until then).
 */
public class Order implements Serializable {
    public String sn;
    public String status;
}

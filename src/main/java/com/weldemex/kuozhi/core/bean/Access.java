package com.weldemex.kuozhi.core.bean;

import java.io.Serializable;

/**
 * Whether the user may join or learn an item, and why not.
 */
public class Access implements Serializable {
    public String code;
    public String msg;
}

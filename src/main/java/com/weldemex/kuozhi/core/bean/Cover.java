package com.weldemex.kuozhi.core.bean;

import java.io.Serializable;

/**
 * A cover picture in its sizes.
 */
public class Cover implements Serializable {
    public String large;
    public String middle;
    public String small;
}

package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * A banner of the school's home page.
 */
public class SchoolBanner implements Serializable {
    public String url;
    public String action;
    public String params;
}

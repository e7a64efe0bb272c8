package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * A school found by its address.
 */
public class SchoolResult implements Serializable {
    public SiteInfo site;
}

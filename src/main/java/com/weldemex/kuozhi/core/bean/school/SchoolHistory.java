package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * A school that was chosen before, and when.
 */
public class SchoolHistory implements Serializable {
    public SiteInfo info;
    public long time;
}

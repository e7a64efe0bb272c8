package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * A school: its name, its address, the address of its API and its logo.
 */
public class SiteInfo implements Serializable {
    public String name;
    public String host;
    public String url;
    public String apiVersion;
    public String logo;
}

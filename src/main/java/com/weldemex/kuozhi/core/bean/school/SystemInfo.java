package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * What a school address answers: the address of its API and the API's version.
 */
public class SystemInfo implements Serializable {
    public String url;
    public String version;
}

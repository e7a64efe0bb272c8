package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * The key the school gives for signing API calls.
 */
public class ApiSign implements Serializable {
    public String key;
    public long expire;
}

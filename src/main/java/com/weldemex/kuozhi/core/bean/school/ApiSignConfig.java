package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * Whether the school wants its API calls signed.
 */
public class ApiSignConfig implements Serializable {
    public boolean enable;
}

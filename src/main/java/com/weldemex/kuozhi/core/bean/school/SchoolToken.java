package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * A token the school gives for a name.
 */
public class SchoolToken implements Serializable {
    public String token;
}

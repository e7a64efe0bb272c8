package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * How to reach the school's consultants.
 */
public class SchoolConsult implements Serializable {
    public String phone;
    public String qq;
    public String weixin;
}

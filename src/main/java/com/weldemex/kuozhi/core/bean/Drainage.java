package com.weldemex.kuozhi.core.bean;

import java.io.Serializable;

/**
 * The invitation to a course's study group.
 */
public class Drainage implements Serializable {
    public boolean enabled;
    public String image;
    public String text;
}

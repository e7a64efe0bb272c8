package com.weldemex.kuozhi.core.bean;

import java.io.Serializable;

/**
 * A teacher of a course.
 */
public class Teacher implements Serializable {
    public int id;
    public String nickname;
    public String title;
    public String avatar;
}

package com.weldemex.kuozhi.core.bean;

import java.io.Serializable;

/**
 * The assistant teacher of a course.
 */
public class Assistant implements Serializable {
    public int id;
    public String nickname;
    public String avatar;
}

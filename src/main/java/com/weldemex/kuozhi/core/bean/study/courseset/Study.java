package com.weldemex.kuozhi.core.bean.study.courseset;

import com.weldemex.kuozhi.core.bean.Cover;

import java.io.Serializable;

/**
 * A live course the user has joined.
 */
public class Study implements Serializable {
    public int id;
    public int courseId;
    public String title;
    public Cover cover;
    public int studentNum;
}

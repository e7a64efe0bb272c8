package com.weldemex.kuozhi.core.bean.user;

import java.io.Serializable;

/**
 * A user of the school.
 */
public class User implements Serializable {
    public int id;
    public String nickname;
    public String avatar;
    public String title;
    public String signature;
    public String gender;
}

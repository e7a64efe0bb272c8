package com.weldemex.kuozhi.core.bean.user;

import com.weldemex.kuozhi.core.bean.school.SiteInfo;

import java.io.Serializable;

/**
 * A logged-in user with the token and the school.
 */
public class UserResult implements Serializable {
    public String token;
    public User user;
    public SiteInfo site;
}

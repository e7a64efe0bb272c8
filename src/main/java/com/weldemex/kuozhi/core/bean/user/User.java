/*
 * Holds a user's profile with an optional VIP membership, which isVIP inspects.
 */
package com.weldemex.kuozhi.core.bean.user;

import com.weldemex.kuozhi.core.bean.plugin.Vip;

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
    public Vip vip;

    /**
     * True only with a membership whose id is not 0; no membership, or id 0, gives false.
     */
    public boolean isVIP() {
        return vip != null && vip.id != 0;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }
}

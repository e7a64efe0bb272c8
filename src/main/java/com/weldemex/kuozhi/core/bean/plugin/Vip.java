package com.weldemex.kuozhi.core.bean.plugin;

import java.io.Serializable;

/**
 * The user's VIP membership: its level, its rank and until when it holds (seconds).
 */
public class Vip implements Serializable {
    public int id;
    public String name;
    public int seq;
    public String deadline;

    public int getLevelId() {
        return id;
    }

    public String getVipName() {
        return name;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}

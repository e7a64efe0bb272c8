package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;

/**
 * An application to delete the account: its reason and when it was made.
 */
public class ApplyAccountDestroy implements Serializable {
    public int id;
    public String reason;
    public long createdTime;
}

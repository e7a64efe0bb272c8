package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;

/**
 * Where the user's account deletion stands, and the agreement that explains it.
 */
public class AccountDestroyInfo implements Serializable {
    private String agreement;
    private boolean applied;

    public String getAgreement() {
        return agreement;
    }

    public boolean isApplied() {
        return applied;
    }
}

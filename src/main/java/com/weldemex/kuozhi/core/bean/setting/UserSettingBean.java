package com.weldemex.kuozhi.core.bean.setting;

import java.io.Serializable;

/**
 * The school's rules for accounts.
 */
public class UserSettingBean implements Serializable {
    public boolean nicknameEnabled;
    public boolean avatarAlert;
    public String auth_mode;
}

package com.weldemex.kuozhi.clean.biz.service.user;

import com.weldemex.kuozhi.clean.bean.AccountDestroyInfo;
import com.weldemex.kuozhi.clean.bean.ApplyAccountDestroy;

import rx.Observable;

/**
 * The logged-in user's account deletion.
 */
public interface UserService {

    Observable<ApplyAccountDestroy> applyAccountDestroy(String reason);

    Observable<Boolean> cancelAccountDestroy();

    Observable<AccountDestroyInfo> getUserAccountDestroyInfo();

    /** Whether the password (XXTEA with the school's domain, in Base64) is the user's. */
    Observable<Boolean> accountPasswordValidate(String encryptedPassword);
}

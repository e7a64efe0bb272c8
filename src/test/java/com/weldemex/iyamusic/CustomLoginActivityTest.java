/*
 * Drives the login screen reached from the main page's member entry, against the test school
 * server. A wrong password keeps that screen with an error and sets no token. The right one opens
 * the main page with the user's nickname, and a restart keeps that login.
 */
package com.weldemex.iyamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.kuozhi.core.module.user.dao.helper.ApiTokenUtils;
import com.weldemex.kuozhi.core.ui.app.DefaultPageActivity;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

import org.junit.Test;

public class CustomLoginActivityTest extends SchoolTestCase {

    @Test
    public void wrongPasswordStaysAndTheRightOneKeepsTheUser() {
        AppHost host = firstStart();
        host.click("会员");
        assertTrue(host.top() instanceof CustomLoginActivity);
        // The screen must not offer the third-party login section.
        assertTrue(host.screen(), !host.screen().contains("第三方登录"));
        login(host, "xiaoming", "654321");
        assertTrue(host.screen(), host.top() instanceof CustomLoginActivity && host.screen().contains("用户名或密码错误"));
        // A failed login must leave the app-wide token unset.
        assertNull(WeldemexApp.app.token);
        login(host, "xiaoming", "123456");
        assertTrue(host.top() instanceof DefaultPageActivity);
        assertEquals("小明", ApiTokenUtils.getUserInfo().nickname);
        // the login is kept: the next start checks it with the school
        host = AppHost.restart(host);
        assertEquals("小明", ApiTokenUtils.getUserInfo().nickname);
    }
}

/*
 * Drives the app's first and later starts through AppHost against the school server the base class
 * provides as mServer, and checks which activity ends on top and what the app stored. Some tests
 * begin with AppHost.launch; others begin with firstStart from the base class and then restart.
 * AppHost.restart closes every activity and reruns the application's onCreate while stored data
 * stays, so the school, token and user info saved by one start are what the next start finds.
 */
package com.weldemex.kuozhi.core.ui.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.iyamusic.LaunchActivity;
import com.weldemex.kuozhi.core.bean.user.UserResult;
import com.weldemex.kuozhi.core.module.app.service.AppServiceImpl;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.module.user.dao.helper.ApiTokenUtils;
import com.weldemex.kuozhi.core.ui.app.DefaultPageActivity;
import com.weldemex.kuozhi.core.ui.app.SplashActivity;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.app.searchschool.SearchSchoolActivity;

import org.junit.Test;

public class StartActivityTest extends SchoolTestCase {

    @Test
    public void newUserAgreesChoosesTheSchoolAndReachesTheMainPage() {
        AppHost host = AppHost.launch();
        // The agreement dialog comes first; passing screen() as the message prints the whole
        // screen as text when the assertion fails.
        assertTrue(host.screen(), host.screen().contains("用户协议和隐私政策"));
        // Declining once only shows a reminder, from which the agreement can be viewed again and
        // accepted.
        host.click("不同意");
        assertTrue(host.screen().contains("温馨提示"));
        host.click("查看协议");
        host.click("同意");
        // Accepting leads to a phone-state permission request. Denying it still reaches the splash
        // screen.
        assertEquals("android.permission.READ_PHONE_STATE", host.pendingPermissions()[0]);
        host.answerPermissions(false);
        assertTrue(host.top() instanceof SplashActivity);
        host.click("进入");
        assertTrue(host.top() instanceof SearchSchoolActivity);

        // Nothing listens at port 1, so the lookup fails: the search screen stays on top with the
        // network error dialog, which the next click dismisses.
        host.type("127.0.0.1:1");
        host.click("进入网校");
        assertTrue(host.top() instanceof SearchSchoolActivity);
        assertTrue(host.screen(), host.screen().contains("网络连接失败"));
        host.click("确定");

        // The typed address becomes both the host stored on the app and the school's url, which is
        // the same address plus "/api".
        host.type(mServer.address());
        host.click("进入网校");
        assertTrue(host.screen(), host.top() instanceof DefaultPageActivity);
        assertTrue(host.screen().contains("示例音乐网校"));
        assertEquals(mServer.address(), WeldemexApp.app.host);
        assertEquals(mServer.address() + "/api", new SchoolServiceImpl().getCurrentSchool().url);
        // the school's settings were synced: the classroom student count is off in its data
        assertTrue(new SchoolServiceImpl().isShowCourseStudentNum());
        assertTrue(!new SchoolServiceImpl().isShowClassroomStudentNum());
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        // Declining and then choosing to quit from the reminder finishes every activity, so top()
        // is null.
        AppHost host = AppHost.launch();
        host.click("不同意");
        host.click("退出应用");
        assertNull(host.top());
    }

    @Test
    public void laterStartChecksTheStoredSchoolAndOpensTheMainPage() {
        AppHost host = AppHost.restart(firstStart());
        assertTrue(host.screen(), host.top() instanceof DefaultPageActivity);
        assertTrue(new AppServiceImpl().isDeviceRegistered());
    }

    @Test
    public void schoolErrorOffersRetryAndExit() {
        AppHost host = firstStart();
        // With the server stopped, the restart's check of the stored school fails on the launch
        // activity. Retrying fails again with the network error, and exiting leaves no activity.
        mServer.stop();
        host = AppHost.restart(host);
        assertTrue(host.top() instanceof LaunchActivity);
        assertTrue(host.screen(), host.screen().contains("重试"));
        host.click("重试");
        assertTrue(host.screen().contains("网络连接失败"));
        host.click("退出");
        assertNull(host.top());
    }

    @Test
    public void storedLoginIsRefreshedOrDroppedByTheSchool() {
        AppHost host = firstStart();
        // A token the server issued for user 1 is stored, so the restart fetches that user's info.
        // A token string the server never issued is then stored; the next start drops both the
        // token and the user info but still reaches the main page.
        UserResult login = new UserResult();
        login.token = mServer.issueToken(1);
        WeldemexApp.app.saveToken(login);
        host = AppHost.restart(host);
        assertTrue(host.top() instanceof DefaultPageActivity);
        assertEquals("小明", ApiTokenUtils.getUserInfo().nickname);

        login.token = "expired";
        WeldemexApp.app.saveToken(login);
        host = AppHost.restart(host);
        assertTrue(host.top() instanceof DefaultPageActivity);
        assertNull(WeldemexApp.app.token);
        assertNull(ApiTokenUtils.getUserInfo());
    }
}

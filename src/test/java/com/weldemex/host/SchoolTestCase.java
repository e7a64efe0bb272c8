package com.weldemex.host;

import com.weldemex.stubs.school.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/**
 * A test of the app against its own school stand-in, started for each test on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolTestCase {
    protected SchoolServer mServer;

    @Before
    public void startSchool() throws Exception {
        mServer = new SchoolServer(0, Paths.get("stubs/school.json")).start();
    }

    @After
    public void stopSchool() {
        AppHost.closeAll();
        mServer.stop();
    }

    /** A new user's way to the main page: policy, permission, splash, the school's address. */
    protected AppHost firstStart() {
        AppHost host = AppHost.launch();
        host.click("同意");
        host.answerPermissions(true);
        host.click("进入");
        host.type(mServer.address());
        host.click("进入网校");
        return host;
    }

    /** Logs in on the login screen on top. */
    protected void login(AppHost host, String username, String password) {
        host.type("用户名/手机号", username);
        host.type("密码", password);
        host.click("登录");
    }
}

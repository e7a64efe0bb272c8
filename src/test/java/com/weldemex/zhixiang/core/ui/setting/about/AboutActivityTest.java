/*
 * Checks the about screen's update check against the version record the server keeps under
 * appVersions, and the school page reached from that screen. latest() returns that record itself,
 * so properties set on it before a check change what the server answers. about() opens the screen
 * and asserts the current version text. It also asserts that the content starts at or below the
 * bottom of the action bar.
 */
package com.weldemex.zhixiang.core.ui.setting.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.zhixiang.core.R;

import org.junit.Test;

public class AboutActivityTest extends SchoolTestCase {

    private JsonObject latest() {
        return mServer.data().getAsJsonObject("appVersions").getAsJsonObject("iyamusic");
    }

    private AppHost about() {
        AppHost host = firstStart();
        AboutActivity.launch();
        host.pump();
        assertTrue(host.screen(), host.top() instanceof AboutActivity && host.screen().contains("当前版本 1.0.0 - 100"));
        // the content starts below the action bar, as on every screen of this base with one
        View bar = host.top().getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_bar);
        View content = ((ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
        int[] barAt = new int[2];
        int[] contentAt = new int[2];
        bar.getLocationOnScreen(barAt);
        content.getLocationOnScreen(contentAt);
        assertTrue(contentAt[1] + " above " + (barAt[1] + bar.getHeight()), contentAt[1] >= barAt[1] + bar.getHeight());
        return host;
    }

    @Test
    public void newerBuildIsOfferedAndTheSchoolPageShows() {
        AppHost host = about();
        // A newer build that is not forced is offered with a "later" button.
        host.click("检查更新");
        String screen = host.screen();
        assertTrue(screen, screen.contains("发现新版本 V1.1.0") && screen.contains("V1.1.0版本更新内容：")
                && screen.contains("以后再说"));
        host.click("以后再说");
        host.click("关于网校");
        assertTrue(host.top() instanceof AboutSchoolActivity);
        WebView page = host.top().findViewById(R.id.webView);
        assertEquals(mServer.address() + "/api/School/getSchoolInfo", shadowOf(page).getLastLoadedUrl());
        // Three taps on tvDebugMode, then a pump, show the debug info, which includes the api
        // address.
        for (int i = 0; i < 3; i++) {
            host.top().findViewById(R.id.tvDebugMode).performClick();
        }
        host.pump();
        assertTrue(host.screen(), host.screen().contains("调试信息") && host.screen().contains(mServer.address() + "/api"));
    }

    @Test
    public void forcedBetaAndCurrentBuilds() {
        // "1" makes the update forced, and the "later" option is gone.
        latest().addProperty("forcedUpdate", "1");
        AppHost host = about();
        host.click("检查更新");
        assertTrue(host.screen(), host.screen().contains("立即更新") && !host.screen().contains("以后再说"));
        host.top().finish();
        host.pump();

        latest().addProperty("forcedUpdate", "0");
        // The beta type changes the dialog's title. Tapping update hands the apk address to
        // another app, which is read back through pendingExternal.
        latest().addProperty("versionType", "beta");
        AboutActivity.launch();
        host.pump();
        host.click("检查更新");
        assertTrue(host.screen(), host.screen().contains("发现测试版本 V1.1.0"));
        host.click("立即更新");
        assertEquals(mServer.address() + "/files/iyamusic-1.1.0.apk", host.pendingExternal().getDataString());
        host.top().finish();
        host.pump();

        // With versionCode 100, the same build number the screen shows as current, the check
        // reports the app is up to date.
        latest().addProperty("versionCode", 100);
        AboutActivity.launch();
        host.pump();
        host.click("检查更新");
        assertTrue(host.screen(), host.screen().contains("已是最新版本"));
    }
}

/*
 * Walks the account-destroy screen against the test school server, whose JSON data records an
 * application as destroyApplication under the first user. The first test opens the agreement link
 * and goes from step one to the reason step. It then rejects a wrong password, files an
 * application with the chosen reason, cancels it at once, puts it back and reopens the screen to
 * cancel it again. The second test checks that choosing the other-reason option with no text stops
 * before the password prompt.
 */
package com.weldemex.kuozhi.clean.module.main.mine.setting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.webview.WebViewDataActivity;

import org.junit.Test;

public class DestroyAccountActivityTest extends SchoolTestCase {

    /**
     * Logs in through the member entry, then starts the destroy screen directly from whatever
     * activity is on top.
     */
    private AppHost destroyScreen() {
        AppHost host = firstStart();
        host.click("会员");
        login(host, "xiaoming", "123456");
        host.top().startActivity(new Intent(host.top(), DestroyAccountActivity.class));
        host.pump();
        assertTrue(host.top() instanceof DestroyAccountActivity);
        return host;
    }

    private static boolean shown(AppHost host, int id) {
        return host.top().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Re-read on each call, so every assertion sees the server's current data and not a copy taken
     * earlier.
     */
    private JsonObject xiaoming() {
        return mServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * An application exists exactly when the user's JSON holds a destroyApplication member.
     */
    private boolean applied() {
        return xiaoming().has("destroyApplication");
    }

    @Test
    public void userAgreesGivesAReasonAndTheRightPasswordAndCanCancel() {
        AppHost host = destroyScreen();
        assertTrue(host.screen(), host.screen().contains("1. 注销须知") && host.screen().contains("我已阅读并同意《帐号注销协议》"));
        // The link is opened by calling the first ClickableSpan of the agreement text, the way a
        // tap on that link would.
        TextView agreement = host.top().findViewById(R.id.tv_account_destroy_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        host.pump();
        assertTrue(host.top() instanceof WebViewDataActivity);
        assertEquals("《帐号注销协议》", host.top().getTitle().toString());
        host.top().finish();
        host.pump();

        // Ticked before next is pressed, since the rest of the flow relies on reaching step two.
        host.top().findViewById(R.id.cb_account_destroy_agreement).performClick();
        host.click("下一步");
        assertTrue(shown(host, R.id.ll_step_2_content) && !shown(host, R.id.ll_step_1_content));
        host.click("课程不符合需要");
        host.click("申请注销");
        host.type("密码", "wrong");
        host.click("确定");
        assertTrue(host.screen(), host.screen().contains("密码错误，请重试"));
        // A rejected password must leave the server without an application.
        assertFalse(applied());
        host.type("密码", "123456");
        host.click("确定");
        assertTrue(applied());
        assertEquals("课程不符合需要", xiaoming().getAsJsonObject("destroyApplication").get("reason").getAsString());
        assertTrue(shown(host, R.id.applied_account_destroy_layout));

        // cancelled at once: step one shows, marked as the current step
        JsonObject application = xiaoming().getAsJsonObject("destroyApplication");
        // The application was saved just before this, because cancelling removes it from the
        // server data.
        host.click("撤销注销申请");
        assertTrue(shown(host, R.id.ll_step_1_content) && shown(host, R.id.step_indicator));
        TextView step1 = (TextView) ((ViewGroup) host.top().findViewById(R.id.step_indicator)).getChildAt(0);
        // The indicator's first child is step one; a text colour equal to primary_color marks it
        // as the current step.
        assertEquals(host.top().getColor(R.color.primary_color), step1.getCurrentTextColor());

        // opened again, the screen shows the application; cancelling it goes back to step one
        xiaoming().add("destroyApplication", application);
        // The screen is finished and started again, so it reloads the restored application instead
        // of keeping its cancelled state.
        host.top().finish();
        host.pump();
        host.top().startActivity(new Intent(host.top(), DestroyAccountActivity.class));
        host.pump();
        assertTrue(shown(host, R.id.applied_account_destroy_layout) && !shown(host, R.id.apply_account_destroy_layout));
        host.click("撤销注销申请");
        assertFalse(applied());
        assertTrue(shown(host, R.id.ll_step_1_content) && !shown(host, R.id.applied_account_destroy_layout));
    }

    @Test
    public void otherReasonMustBeWritten() {
        AppHost host = destroyScreen();
        host.top().findViewById(R.id.cb_account_destroy_agreement).performClick();
        host.click("下一步");
        host.click("其他原因");
        host.click("申请注销");
        // The reason check must fire before the password prompt, whose hint text must not appear.
        assertTrue(host.screen(), host.screen().contains("请输入您的注销帐号的理由。"));
        assertFalse(host.screen().contains("请输入帐号密码"));
    }
}

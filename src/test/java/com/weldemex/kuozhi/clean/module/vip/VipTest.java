/*
 * Drives the VIP pages against the test school server. A user with no membership buys a
 * three-month term and leaves the order unpaid. A member whose level the server does not list
 * starts on the only card and upgrades. A member renews, upgrades at a prorated price and opens
 * courses from the level's rights. Orders and user data are read from, and written to, the
 * server's JSON data directly.
 */
package com.weldemex.kuozhi.clean.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.iyamusic.CustomLoginActivity;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.vip.main.VIPMainActivity;
import com.weldemex.kuozhi.clean.module.vip.more.VipMoreRightsActivity;
import com.weldemex.kuozhi.clean.module.vip.order.ConfirmVIPOrderActivity;
import com.weldemex.kuozhi.clean.module.vip.term.SelectVIPTermActivity;
import com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity;

import org.junit.Test;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public class VipTest extends SchoolTestCase {

    /** The main page, logged in as this user through the menu's VIP entry, then the VIP screen. */
    private AppHost vipScreenAs(String username, String password) {
        AppHost host = firstStart();
        // While logged out, the member entry must lead to the login screen; after login, the same
        // entry must open the VIP main screen.
        host.click("会员");
        assertTrue(host.top() instanceof CustomLoginActivity);
        login(host, username, password);
        host.click("会员");
        assertTrue(host.screen(), host.top() instanceof VIPMainActivity);
        return host;
    }

    @Test
    public void memberlessUserBuysALevelAndTheOrderStaysUnpaid() {
        AppHost host = vipScreenAs("xiaoming", "123456");
        String screen = host.screen();
        assertTrue(screen, screen.contains("您还不是会员") && screen.contains("白银会员") && screen.contains("黄金会员")
                && screen.contains("5 门免费课程") && screen.contains("儿童钢琴启蒙"));
        host.click("开通会员");
        assertTrue(host.top() instanceof SelectVIPTermActivity);
        host.click("3个月");
        host.click("确认购买");
        assertTrue(host.top() instanceof ConfirmVIPOrderActivity);
        // Three months at 30 a month gives the ¥90.00 total that the server's order must also
        // carry.
        assertTrue(host.screen(), host.screen().contains("3 个月") && host.screen().contains("¥90.00"));
        host.click("提交订单");
        // Submitting must create exactly one order on the server, still in created status, and the
        // screen must then report it as unpaid.
        assertEquals(1, mServer.orders().size());
        assertEquals("created", mServer.orders().get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(90.0, mServer.orders().get(0).getAsJsonObject().getAsJsonObject("info")
                .getAsJsonObject("totalPrice").get("amount").getAsDouble(), 0.001);
        assertTrue(host.screen(), host.screen().contains("尚未支付"));
    }

    @Test
    public void memberWhoseLevelIsNotListedStartsOnTheFirstCard() {
        // Replaces the level-list route with one that returns only the second level from the
        // server data, so the member's own level is missing from the cards.
        com.google.gson.JsonArray listed = new com.google.gson.JsonArray();
        listed.add(mServer.data().getAsJsonArray("vipLevels").get(1));
        mServer.route("GET", "api/vip_levels", r -> listed);
        AppHost host = vipScreenAs("xiaohong", "654321");
        // The member's own level and deadline still come from the user data, but the only card
        // offers an upgrade, and that opens an order for the listed level.
        assertTrue(host.screen(), host.screen().contains("白银会员：2030-12-31到期") && host.screen().contains("升级会员"));
        host.click("升级会员");
        assertTrue(host.screen(), host.top() instanceof ConfirmVIPOrderActivity && host.screen().contains("黄金会员"));
    }

    @Test
    public void memberRenewsOrUpgradesAndSeesTheLevelsRights() {
        AppHost host = vipScreenAs("xiaohong", "654321");
        String screen = host.screen();
        assertTrue(screen, screen.contains("白银会员：2030-12-31到期") && screen.contains("续费"));
        assertFalse(screen.contains("升级会员"));
        ((ViewPager) host.top().findViewById(R.id.vp_vip_cards)).setCurrentItem(1);
        // After the pager moves to the second card, the button turns from renew to upgrade and
        // that level's rights show.
        host.pump();
        assertTrue(host.screen(), host.screen().contains("升级会员") && host.screen().contains("1 个免费班级"));
        // an upgrade costs the two levels' month-price difference (60 - 30) for the 60 days left
        String deadline = OffsetDateTime.now(ZoneOffset.ofHours(8)).plusDays(60).withNano(0).toString();
        // The logged-in member is the second user in the server data, and the deadline, written
        // before the upgrade tap, is 60 days from now at UTC+8. The price difference of (60 - 30)
        // a month over 60 days, about two months, gives ¥60.
        mServer.data().getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonObject("vip").addProperty("deadline", deadline);
        host.click("升级会员");
        assertTrue(host.top() instanceof ConfirmVIPOrderActivity);
        assertTrue(host.screen(), host.screen().contains("黄金会员") && host.screen().contains("¥60"));
        host.click("提交订单");
        assertTrue(host.screen(), host.screen().contains("尚未支付"));
        assertEquals(60.0, mServer.orders().get(0).getAsJsonObject().getAsJsonObject("info")
                .getAsJsonObject("totalPrice").get("amount").getAsDouble(), 0.001);
        // Renew opens term selection titled for renewal; finishing it returns to the VIP screen
        // for the rights checks.
        host.click("续费");
        assertTrue(host.screen(), host.top() instanceof SelectVIPTermActivity && host.screen().contains("续费会员"));
        host.top().finish();
        host.pump();
        // a header row opens nothing; a course row opens its course
        host.click("会员免费班级");
        assertTrue(host.screen(), host.top() instanceof VIPMainActivity);
        host.click("儿童钢琴启蒙");
        assertTrue(host.screen(), host.top() instanceof CourseSetActivity && host.screen().contains("儿童钢琴启蒙"));
        host.top().finish();
        host.pump();
        // The more link lists the level's rights, and a course there opens its course set as well.
        host.click("更多");
        assertTrue(host.top() instanceof VipMoreRightsActivity);
        host.click("钢琴考级二级");
        assertTrue(host.screen(), host.top() instanceof CourseSetActivity && host.screen().contains("钢琴考级二级"));
    }
}

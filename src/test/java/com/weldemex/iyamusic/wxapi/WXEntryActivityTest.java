/*
 * Builds the entry activity twice through Robolectric. An intent typed "get" must start the launch
 * activity. One typed "show" with extra info must toast that info text unchanged.
 */
package com.weldemex.iyamusic.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldemex.iyamusic.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatRequestOpensTheAppAndAnExtendMessageShowsItsInfo() {
        WXEntryActivity request = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra(WechatHandlerActivity.TYPE, "get")).setup().get();
        // getNextStartedActivity returns the intent the activity passed to startActivity, without
        // running the target screen.
        assertEquals(LaunchActivity.class.getName(), shadowOf(request).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(WechatHandlerActivity.TYPE, "show")
                .putExtra(WechatHandlerActivity.EXT_INFO, "课程分享：钢琴零基础入门")).setup();
        // Only setup is run for the second activity; its result is read from the latest toast
        // through ShadowToast.
        assertEquals("课程分享：钢琴零基础入门", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Builds DisclaimerActivity under Robolectric with a url extra, without AppHost or a server, and
 * checks its title and the page its WebView was given.
 */
package com.weldemex.kuozhi.core.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.weldemex.kuozhi.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

    @Test
    public void showsThePageAtTheUrlGiven() {
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1:8080/pages/disclaimer")).setup().get();
        assertEquals("免责声明", activity.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView);
        // shadowOf reports the last url the WebView was asked to load. No request is made.
        assertEquals("http://127.0.0.1:8080/pages/disclaimer", shadowOf(webView).getLastLoadedUrl());
    }
}

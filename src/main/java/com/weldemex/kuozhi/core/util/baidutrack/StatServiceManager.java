/*
 * A thin wrapper over Baidu's StatService. init sets the authorized state before starting
 * collection, and the event methods pass straight through.
 */
package com.weldemex.kuozhi.core.util.baidutrack;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * The app's usage statistics, once the user agreed to them.
 */
public class StatServiceManager {

    public static void init(Context context) {
        StatService.setAuthorizedState(context, true);
        StatService.start(context);
    }

    public static void onEventStart(Context context, String eventId) {
        // The event id is passed again as the label.
        StatService.onEventStart(context, eventId, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        StatService.onEvent(context, eventId, label);
    }
}

/*
 * Opens the Flutter search page from whichever activity is on top, by its route path SEARCH.
 */
package com.weldemex.kuozhi.core.util;

import com.weldemex.flutter.FlutterPageActivity;
import com.weldemex.kuozhi.commonlib.utils.ActivityUtils;

/**
 * Opens the app's Flutter pages.
 */
public class FlutterRouterHelper {
    public static final String SEARCH = "/search";

    public static void openSearch() {
        FlutterPageActivity.open(ActivityUtils.getTopActivity(), SEARCH);
    }
}

/*
 * Returns the first locale of the app's current configuration, read through the app instance in
 * WeldemexApp.app.
 */
package com.weldemex.kuozhi.core.util.i18n;

import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

import java.util.Locale;

public class I18NHelper {

    /** The language the app shows. */
    public static Locale getCurrentAppLocale() {
        return WeldemexApp.app.getResources().getConfiguration().getLocales().get(0);
    }
}

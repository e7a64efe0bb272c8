/*
 * Maps fixed plugin names to activity classes in a static table and starts them from an activity
 * passed in. A PluginRunCallback lets the caller add extras before the start. Both run methods
 * build the intent through intent(), so an unknown name fails the same way for both.
 */
package com.weldemex.kuozhi.core.util.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weldemex.kuozhi.core.ui.app.DefaultPageActivity;
import com.weldemex.kuozhi.core.ui.app.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's screens by their plugin names.
 */
public class CoreEngine {
    /**
     * Filled once in the static block, so only the two names put there can be run.
     */
    private static final Map<String, Class<? extends Activity>> PLUGINS = new HashMap<>();

    static {
        PLUGINS.put("DefaultPageActivity", DefaultPageActivity.class);
        PLUGINS.put("SplashActivity", SplashActivity.class);
    }

    private final Context mContext;

    /**
     * This context, not the calling activity, is the one that builds the intent.
     */
    private CoreEngine(Context context) {
        mContext = context;
    }

    public static CoreEngine create(Context context) {
        return new CoreEngine(context);
    }

    public void runNormalPlugin(String name, Activity activity, PluginRunCallback callback) {
        activity.startActivity(intent(name, callback));
    }

    public void runNormalPluginForResult(String name, Activity activity, int requestCode, PluginRunCallback callback) {
        activity.startActivityForResult(intent(name, callback), requestCode);
    }

    private Intent intent(String name, PluginRunCallback callback) {
        Class<? extends Activity> cls = PLUGINS.get(name);
        if (cls == null) {
            // Thrown before anything starts. The lookup is exact, so a name differing only in case
            // also fails.
            throw new IllegalArgumentException("no plugin " + name);
        }
        Intent intent = new Intent(mContext, cls);
        if (callback != null) {
            // The callback runs last, so nothing here overwrites the extras it adds.
            callback.setIntentData(intent);
        }
        return intent;
    }

    public interface PluginRunCallback {
        void setIntentData(Intent intent);
    }
}

package com.weldemex.kuozhi.commonlib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * The application and its activity on top, for code that opens a screen or shows a toast with no context
 * at hand. The application calls init when it starts.
 */
public class ActivityUtils {
    private static Application sApp;
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    public static void init(Application app) {
        sApp = app;
        sTopActivity = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    /** The activity created or resumed last. */
    public static Activity getTopActivity() {
        return sTopActivity.get();
    }
}

package com.weldemex.iyamusic;

import com.weldemex.kuozhi.core.databinding.Activity1Binding;
import com.weldemex.kuozhi.core.ui.app.start.StartActivity;

/**
 * The app's launcher: the start screen with its layout, going on to the splash at once.
 */
public class LaunchActivity extends StartActivity<Activity1Binding> {

    @Override
    protected void startAnim() {
        startSplash();
    }
}

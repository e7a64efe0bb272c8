/*
 * Keeps the uptimes of the last count taps in an array that slides left on each click, and calls
 * the listener when the oldest and newest taps lie within duration of each other.
 */
package com.weldemex.zhixiang.core.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Calls back when a view is tapped this many times within this many milliseconds.
 */
public class MultiClickForDurationHelper {
    private final long[] mHits;
    private final long mDuration;

    public interface OnMultiClickListener {
        void onMultiClick();
    }

    public MultiClickForDurationHelper(int count, long duration) {
        mHits = new long[count];
        mDuration = duration;
    }

    public void bind(View view, OnMultiClickListener listener) {
        view.setOnClickListener(v -> {
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            // A zero oldest slot means fewer than count taps since creation or the last trigger.
            // With count 3 and duration 500, taps at 100, 300 and 550 fire, since 550 - 100 = 450.
            if (mHits[0] != 0 && mHits[mHits.length - 1] - mHits[0] <= mDuration) {
                mHits[0] = 0;
                java.util.Arrays.fill(mHits, 0);
                listener.onMultiClick();
            }
        });
    }
}

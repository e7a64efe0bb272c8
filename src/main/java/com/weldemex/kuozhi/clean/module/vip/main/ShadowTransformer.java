/*
 * Registers itself as the pager's page-change listener on construction; the work happens in
 * onPageScrolled, while transformPage does nothing. On each scroll step it adjusts the current
 * page and, when there is one, the next page. The amount depends on how far the swipe has gone and
 * is applied to the adapter's cards.
 */
package com.weldemex.kuozhi.clean.module.vip.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card in front while the cards are swiped, and, with scaling on, makes it larger too.
 */
public class ShadowTransformer implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {
    private static final float MAX_SCALE = 0.1f;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = mAdapter.getBaseElevation();
        // The current page gets 1 - offset and the next gets offset, so the two always sum to 1.
        // At offset 0.25, the current card is 0.75 in front and the next 0.25.
        raise(position, 1 - positionOffset, base);
        if (position + 1 < mAdapter.getCount()) {
            raise(position + 1, positionOffset, base);
        }
    }

    private void raise(int position, float front, float base) {
        CardView card = mAdapter.getCardViewAt(position);
        if (card != null) {
            // Elevation runs from base at front 0 to eight times base at front 1. With base 2 and
            // front 0.5, it is 2 + 2 × 7 × 0.5 = 9.
            card.setCardElevation(base + base * 7 * front);
            if (mScalingEnabled) {
                // Scale runs from 1 to 1.1, so front 0.5 gives 1.05 on both axes.
                card.setScaleX(1 + MAX_SCALE * front);
                card.setScaleY(1 + MAX_SCALE * front);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
    }
}

package com.weldemex.kuozhi.clean.module.vip.main;

import androidx.cardview.widget.CardView;

/**
 * Pages of cards whose elevation the pager's transformer raises for the page in front.
 */
public interface CardAdapter {

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}

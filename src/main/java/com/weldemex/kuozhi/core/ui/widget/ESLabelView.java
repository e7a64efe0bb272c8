package com.weldemex.kuozhi.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small label over a card's cover, such as a discount.
 */
public class ESLabelView extends AppCompatTextView {

    public ESLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.weldemex.kuozhi.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with a rounded background, such as the certificate mark of a card.
 */
public class RTextView extends AppCompatTextView {

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

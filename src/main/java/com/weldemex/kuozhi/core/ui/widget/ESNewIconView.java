package com.weldemex.kuozhi.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An icon drawn from the app's icon font text, such as the clock beside a live lesson's time.
 */
public class ESNewIconView extends AppCompatTextView {

    public ESNewIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

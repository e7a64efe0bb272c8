/*
 * A text tab with two looks, normal and selected, tracked by mNormal so callers can ask isNormal
 * before switching. Each setter changes the text color and swaps the arrow drawn at the end of the
 * text.
 */
package com.weldemex.kuozhi.core.ui.study.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldemex.kuozhi.core.R;

/**
 * A filter tab over a list: its text is the chosen filter; selected while its panel is open.
 */
public class GoodsCategoryTab extends AppCompatTextView {
    /**
     * Starts true, but the constructor applies no color or arrow. Those appear only after the
     * first setNormal or setSelected call.
     */
    private boolean mNormal = true;

    public GoodsCategoryTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabText(String text) {
        setText(text);
    }

    public boolean isNormal() {
        return mNormal;
    }

    public void setNormal() {
        mNormal = true;
        setTextColor(getResources().getColor(R.color.font_333333));
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
    }

    /**
     * This no-argument method is not View.setSelected(boolean) and leaves the view's own selected
     * state untouched.
     */
    public void setSelected() {
        mNormal = false;
        setTextColor(getResources().getColor(R.color.main_color));
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
    }
}

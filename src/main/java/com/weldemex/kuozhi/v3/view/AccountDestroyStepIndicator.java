/*
 * Lays out two equal-width labels side by side in this LinearLayout and colors one of them as the
 * current step.
 */
package com.weldemex.kuozhi.v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

/**
 * The two steps of account deletion, the current one marked.
 */
public class AccountDestroyStepIndicator extends LinearLayout {
    private final TextView mStep1;
    private final TextView mStep2;

    public AccountDestroyStepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in this order so step 1 is added first and sits on the left, as long as the
        // layout attributes keep the default horizontal orientation.
        mStep1 = step(context);
        mStep2 = step(context);
    }

    private TextView step(Context context) {
        TextView step = new TextView(context);
        step.setGravity(Gravity.CENTER);
        step.setPadding(0, 24, 0, 24);
        // Zero width with weight 1 splits the row evenly between the two steps; the padding is in
        // raw pixels.
        addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return step;
    }

    public void setStep1Text(int resId) {
        // Formats destroy_step with the step number, here 1, and the text of the given label
        // resource.
        mStep1.setText(getContext().getString(R.string.destroy_step, 1, getContext().getString(resId)));
    }

    public void setStep2Text(int resId) {
        mStep2.setText(getContext().getString(R.string.destroy_step, 2, getContext().getString(resId)));
    }

    public void selectedStep1() {
        select(mStep1, mStep2);
    }

    public void selectedStep2() {
        select(mStep2, mStep1);
    }

    /**
     * Until one of the select methods runs, both labels keep the default text color.
     */
    private void select(TextView selected, TextView other) {
        selected.setTextColor(getResources().getColor(R.color.primary_color));
        other.setTextColor(getResources().getColor(R.color.font_999999));
    }
}

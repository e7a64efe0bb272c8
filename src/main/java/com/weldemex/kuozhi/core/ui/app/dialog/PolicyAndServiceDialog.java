/*
 * An ESAlertDialog whose title, message and button labels come from string resources, with a
 * setting for whether a touch outside cancels it.
 */
package com.weldemex.kuozhi.core.ui.app.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;

/**
 * The user agreement and privacy policy, to agree to or decline.
 */
public class PolicyAndServiceDialog extends ESAlertDialog {
    /**
     * Defaults to true. It is applied in onStart, so a change made after the dialog starts waits
     * for the next start.
     */
    private boolean mCanceledOnTouchOutside = true;

    public static PolicyAndServiceDialog newInstance() {
        return new PolicyAndServiceDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setArguments(arguments(getString(R.string.policy_dialog_title), getString(R.string.policy_dialog_message),
                getString(R.string.policy_dialog_agree), getString(R.string.policy_dialog_disagree)));
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    /**
     * Overridden only to return this subclass's type, so the result of
     * newInstance().setConfirmListener(listener) can be assigned to a PolicyAndServiceDialog.
     */
    @Override
    public PolicyAndServiceDialog setConfirmListener(DialogButtonClickListener listener) {
        super.setConfirmListener(listener);
        return this;
    }
}

/*
 * A dialog fragment whose texts travel in its arguments Bundle, built by arguments, while the
 * listeners and message gravity are fields set through chained setters before show. onCreateView
 * fills the layout from the arguments and wires both buttons to click, which either hands the
 * dialog to a listener or dismisses it. Only the Bundle survives when the system recreates the
 * fragment. After that, the listeners are null and the gravity is CENTER again.
 */
package com.weldemex.kuozhi.core.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weldemex.kuozhi.core.R;

/**
 * A message with a confirm and a cancel button. An empty title or cancel text hides that part; a button
 * without a listener just closes the dialog.
 */
public class ESAlertDialog extends DialogFragment {
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String CONFIRM = "confirm";
    private static final String CANCEL = "cancel";

    private DialogButtonClickListener mConfirmListener;
    private DialogButtonClickListener mCancelListener;
    /**
     * Used when setMessageGravity is not called.
     */
    private int mMessageGravity = Gravity.CENTER;

    public interface DialogButtonClickListener {
        void onClick(DialogFragment dialog);
    }

    public static ESAlertDialog newInstance(String title, String message, String confirm, String cancel) {
        ESAlertDialog dialog = new ESAlertDialog();
        dialog.setArguments(arguments(title, message, confirm, cancel));
        return dialog;
    }

    /**
     * Protected so subclasses can build the same Bundle. A null string is stored as null and later
     * hides its view.
     */
    protected static Bundle arguments(String title, String message, String confirm, String cancel) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(CONFIRM, confirm);
        bundle.putString(CANCEL, cancel);
        return bundle;
    }

    /**
     * Returns this so calls chain, e.g. newInstance(...).setConfirmListener(l).show(manager).
     */
    public ESAlertDialog setConfirmListener(DialogButtonClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public ESAlertDialog setCancelListener(DialogButtonClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    public ESAlertDialog setMessageGravity(int gravity) {
        mMessageGravity = gravity;
        return this;
    }

    public void show(FragmentManager manager) {
        // The class's simple name serves as the tag, so each subclass gets its own tag.
        show(manager, getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_es_alert, container, false);
        // With no arguments an empty Bundle is used, so every getString returns null and all four
        // texts are hidden.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        setText(view.findViewById(R.id.tv_title), args.getString(TITLE));
        setText(view.findViewById(R.id.tv_message), args.getString(MESSAGE));
        ((TextView) view.findViewById(R.id.tv_message)).setGravity(mMessageGravity);
        // The message and the confirm button are hidden as well when their text is empty, just
        // like the title and the cancel button.
        setText(view.findViewById(R.id.tv_confirm), args.getString(CONFIRM));
        setText(view.findViewById(R.id.tv_cancel), args.getString(CANCEL));
        // The field is read at click time, not when the listener is wired, so a listener set after
        // the view exists still takes effect.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> click(mConfirmListener));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> click(mCancelListener));
        return view;
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        // isEmpty treats null as empty, so a missing argument hides the view.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void click(DialogButtonClickListener listener) {
        if (listener != null) {
            // With a listener set, the dialog stays open, and the listener has to dismiss it.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}

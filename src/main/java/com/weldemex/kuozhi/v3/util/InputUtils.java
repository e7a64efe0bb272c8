/*
 * Wraps Android's three-method TextWatcher so a caller supplies one callback that gets the text
 * after each edit.
 */
package com.weldemex.kuozhi.v3.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputUtils {

    /**
     * Has a single method, so callers can pass a lambda.
     */
    public interface OnTextChangedListener {
        void onTextChanged(Editable text);
    }

    /** Calls back with the text after each change. */
    public static void addTextChangedListener(EditText editText, OnTextChangedListener listener) {
        // Each call adds a new watcher, so two calls on the same field make both listeners fire.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only this hook forwards. It hands over the field's live Editable, and editing that
            // here triggers the watchers again.
            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s);
            }
        });
    }
}

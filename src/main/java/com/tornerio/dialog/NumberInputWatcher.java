/*
 * TextWatcher that writes the parsed edit-box text straight into NumberModifyDialog's number field
 * after each change; the other two callbacks do nothing.
 */
package com.tornerio.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the dialog's number equal to what is typed in its edit box; text that is not a whole
 * number (for example an empty box) leaves the number as it was.
 */
class NumberInputWatcher implements TextWatcher {
    final NumberModifyDialog dialog;

    NumberInputWatcher(NumberModifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Trimming first means " 12 " sets 12, while "", "-", "1.5" or a value beyond int
            // range throw and leave number unchanged.
            dialog.number = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException ignored) {
            // keep the last valid number
        }
    }
}

/*
 * Limits a tax-rate entry on every change to two digits before the point and two after it. It also
 * turns a lone point into "0." and cuts a leading zero that is not followed by a point back to
 * "0". Each result is written straight into the EditText it holds.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class TaxRateInputWatcher implements TextWatcher {
    private final EditText editText;

    TaxRateInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        if (charSequence.toString().contains(".")) {
            // The digits after the point number length - 1 - indexOf("."); "12.345" gives 6 - 1 -
            // 2 = 3, so the first indexOf + 3 characters, "12.34", are kept.
            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                editText.setText(charSequence);
                editText.setSelection(charSequence.length());
            }
        } else if (charSequence.length() >= 3) {
            // Without a point only two characters stay, so "123" becomes "12".
            charSequence = charSequence.toString().substring(0, 2);
            editText.setText(charSequence);
            editText.setSelection(charSequence.length());
        }

        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            editText.setText(charSequence);
            editText.setSelection(2);
        }

        // "05" becomes "0", while "0.5" passes because its second character is the point.
        if (charSequence.toString().startsWith("0")
                && charSequence.toString().trim().length() > 1) {
            if (!charSequence.toString().substring(1, 2).equals(".")) {
                editText.setText(charSequence.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // nothing
    }
}

/*
 * Limits an EditText to decimal amounts. It cuts the text to two digits after the point, turns a
 * lone point into "0.", and allows a leading zero only when a point follows it.
 */
package com.tornerio.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class InputTextWatcher implements TextWatcher {

    final EditText editText;

    InputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // This counts the characters after the point. For "12.345" that is 6-1-2=3, so the
            // text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                // setText calls this watcher again with the cut text, and that text passes the
                // check.
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // For example, "05" is reduced to "0", while "0.5" is kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

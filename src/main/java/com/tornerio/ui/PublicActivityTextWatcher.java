/*
 * Keeps the activity's price field in a money format while the user types: at most two decimal
 * places, a zero put before a lone dot, and no further digits after a leading zero. Each
 * correction is written back with setText, which fires this watcher again with the corrected text.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

class PublicActivityTextWatcher implements TextWatcher {
    final Public_Activity activity;

    PublicActivityTextWatcher(Public_Activity publicActivity) {
        this.activity = publicActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // keep at most two digits after the decimal point
        if (charSequence.toString().contains(".") && charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
            // Example: "12.345" has its dot at index 2 and length 6, so 6 - 1 - 2 = 3 > 2; it is
            // cut at index 2 + 3, giving "12.34", and the cursor moves to the end.
            charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
            this.activity.priceEdit.setText(charSequence);
            this.activity.priceEdit.setSelection(charSequence.length());
        }
        // substring(0) is the whole trimmed string, so only text that is exactly "." matches; it
        // becomes "0." with the cursor after the dot.
        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            this.activity.priceEdit.setText(charSequence);
            this.activity.priceEdit.setSelection(2);
        }
        // Example: "05" starts with 0 and its second character is not a dot, so the field is reset
        // to "0"; "0.5" passes unchanged.
        if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1 && !charSequence.toString().substring(1, 2).equals(".")) {
            this.activity.priceEdit.setText(charSequence.subSequence(0, 1));
            this.activity.priceEdit.setSelection(1);
        }
    }
}

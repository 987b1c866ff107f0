/*
 * Caps the stock field after every edit, reaching it through the Public_Activity it holds rather
 * than through the Editable it is handed; the other two callbacks do nothing.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the stock field of the publishing screen to at most 9 digits, as its hint asks
 * ("1-9位数").
 */
class StockTextWatcher implements TextWatcher {
    final Public_Activity activity;

    StockTextWatcher(Public_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 9) {
            activity.stockEdit.setText(s.subSequence(0, 9));
            // Moves the cursor to the end of the kept text; e.g. a tenth digit typed after
            // "123456789" leaves "123456789" with the cursor after the 9.
            activity.stockEdit.setSelection(9);
        }
    }
}

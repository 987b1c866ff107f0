/*
 * Counter for the description box of Public_Activity, refreshed once per edit in afterTextChanged.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the product description holds, against the 10000 the publishing
 * screen accepts.
 */
class DescTextWatcher implements TextWatcher {
    final Public_Activity activity;

    DescTextWatcher(Public_Activity activity) {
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
        // Only shows the count: 120 characters show "120/10000", and nothing here stops input
        // beyond 10000.
        activity.desNumberView.setText(s.length() + "/10000");
    }
}

/*
 * Live filter for the industry picker: after every edit the trimmed text is passed to
 * SelectIndustryActivity.filterIndustries; the before and during hooks stay empty because only the
 * finished text is used.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the industry grid by the typed text; an empty field shows all first-level industries
 * again.
 */
class SearchTextWatcher implements TextWatcher {
    final SelectIndustryActivity activity;

    SearchTextWatcher(SelectIndustryActivity activity) {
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
        activity.filterIndustries(s.toString().trim());
    }
}

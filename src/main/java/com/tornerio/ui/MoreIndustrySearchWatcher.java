/*
 * Only afterTextChanged does anything; the other two callbacks are empty.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box of the industry grid: every change reloads the list filtered by the typed text.
 */
class MoreIndustrySearchWatcher implements TextWatcher {
    final MoreIndrstryActivity activity;

    MoreIndustrySearchWatcher(MoreIndrstryActivity activity) {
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
        // Text that is empty or made only of spaces is passed on as empty, not skipped, so
        // clearing the box also starts a load with an empty filter.
        activity.loadMoreIndustry(s.toString().trim());
    }
}

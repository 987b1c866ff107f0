/*
 * Forwards every edit of the city search box to City_ListView_Activity.filterCities, passing the
 * whole current text.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * City search box: each change filters the city list by the typed text.
 */
class CitySearchTextWatcher implements TextWatcher {
    final City_ListView_Activity activity;

    CitySearchTextWatcher(City_ListView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on each change, including when the box is cleared, in which case an empty
        // string is passed.
        activity.filterCities(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

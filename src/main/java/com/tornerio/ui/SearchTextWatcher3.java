package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * City search box: each change filters the city list by the typed text.
 */
class SearchTextWatcher3 implements TextWatcher {
    final City_ListView_Activity activity;

    SearchTextWatcher3(City_ListView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterCities(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

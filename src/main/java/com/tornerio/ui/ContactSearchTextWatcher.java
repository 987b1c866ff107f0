/*
 * Keeps the clear icon, the bottom search bar and the bar's text in step with the search box of
 * SearchContactActivity on every text change.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * Shows the clear button and the bottom search bar (with the text typed) only while the search
 * box holds text; the clear button hides them again.
 */
class ContactSearchTextWatcher implements TextWatcher {
    final SearchContactActivity activity;

    ContactSearchTextWatcher(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One visibility value drives both views, so they always show and hide together: "a" gives
        // VISIBLE and "" gives GONE.
        int visibility = StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE;
        activity.findViewById(R.id.search_account_clear_iv).setVisibility(visibility);
        activity.boomSearchLayout.setVisibility(visibility);
        // The text is copied even when it is empty, so the hidden bar does not keep old text.
        activity.boomText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

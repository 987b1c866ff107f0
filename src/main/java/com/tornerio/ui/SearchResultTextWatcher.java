/*
 * Drives company search from SearchByKeywordResultActivity's input, but only while searchKey is 1.
 * Each non-empty change runs companyFragment.search with the text and two empty strings. The
 * fragment container is visible only while text remains.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

class SearchResultTextWatcher implements TextWatcher {
    final SearchByKeywordResultActivity activity;

    SearchResultTextWatcher(SearchByKeywordResultActivity activity) {
        this.activity = activity;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.searchKey == 1 && StringUtils.isNotEmpty(s)) {

            activity.companyFragment.search(s.toString(), "", "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.searchKey == 1) {

            if (StringUtils.isNotEmpty(s.toString())) {
                activity.fragmentContainer.setVisibility(View.VISIBLE);
            } else {
                // Clearing the text hides the container but starts no search, because
                // onTextChanged skips empty input.
                activity.fragmentContainer.setVisibility(View.GONE);
            }
        }
    }
}

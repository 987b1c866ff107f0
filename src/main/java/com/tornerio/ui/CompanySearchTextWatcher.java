/*
 * Watches the search box of SearchAllTypeCompanyActivity and forwards each non-empty text to
 * companyFragment.search, with both other arguments empty.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvanix.ichat.util.StringUtils;

/**
 * Company search box: searches as the user types, as the company tab of the keyword search does.
 */
class CompanySearchTextWatcher implements TextWatcher {
    final SearchAllTypeCompanyActivity activity;

    CompanySearchTextWatcher(SearchAllTypeCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke, so typing "abc" issues three searches. Clearing the box issues
        // no search at all.
        if (StringUtils.isNotEmpty(s.toString())) {
            activity.companyFragment.search(s.toString(), "", "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

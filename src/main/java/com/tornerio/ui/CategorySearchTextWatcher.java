/*
 * Only afterTextChanged acts, and only when the edited text is empty. The other two TextWatcher
 * callbacks do nothing.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clears the selected search result and restores the views
 * when the search field becomes empty.
 */
class CategorySearchTextWatcher implements TextWatcher {
    final CategorySeleteActivity activity;

    CategorySearchTextWatcher(CategorySeleteActivity activity) {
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
        // The selected result is dropped for any empty text, even when the views below are left as
        // they are.
        if ("".equals(s.toString()) || s == null) {
            activity.selectedSearchResult = null;
            // The activity's searchEdit is read again here, so the views switch back only when
            // that field is empty, whichever field raised the event.
            if (TextUtils.isEmpty(activity.searchEdit.getText().toString())) {
                activity.searchResultArea.setVisibility(View.GONE);
                activity.selectedArea.setVisibility(View.VISIBLE);
                activity.rightTitleText.setVisibility(View.VISIBLE);
            }
        }
    }
}

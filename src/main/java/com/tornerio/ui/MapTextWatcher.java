/*
 * Runs a search on every text change, not only once typing stops.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvanix.ichat.util.StringUtils;

/**
 * Searches the map's company POIs as the keyword is typed.
 */
class MapTextWatcher implements TextWatcher {
    final SearchByMapKeywordResultActivity activity;

    MapTextWatcher(SearchByMapKeywordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text that is cleared or made only of spaces starts no search.
        String keyword = s.toString().trim();
        if (StringUtils.isNotEmpty(keyword)) {
            // The second argument is passed as empty, and the activity's current location is used
            // as it stands.
            activity.searchPoi(keyword, "", activity.location);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

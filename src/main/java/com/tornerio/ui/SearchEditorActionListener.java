/*
 * Starts a contact search when the keyboard's search action is pressed. The keyboard is hidden
 * first. For a non-empty keyword, the keyword is saved to the search history in the default shared
 * preferences, and connections are requested from page 1. Other editor actions return false,
 * leaving them to default handling.
 */
package com.tornerio.ui;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.util.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchAllTypeContantsActivity activity;

    SearchEditorActionListener(SearchAllTypeContantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyWord = activity.keywordEditText.getText().toString();
            CommonUtils.hideKeyboard(activity, activity.keywordEditText);
            if (StringUtils.isNotEmpty(keyWord)) {
                CommonUtils.saveHistory(keyWord,
                        "search_contact_search_history",
                        PreferenceManager.getDefaultSharedPreferences(activity));
                // pageIndex is reset before the request, so a new keyword always starts from the
                // first page.
                activity.pageIndex = 1;
                activity.requestConnections(keyWord);
            }
            // This returns true even for an empty keyword, so the search action is consumed
            // without a request.
            return true;
        }
        return false;

    }
}

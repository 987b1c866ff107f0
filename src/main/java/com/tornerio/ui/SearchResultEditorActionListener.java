/*
 * Handles the search key of the result screen's soft keyboard. The trimmed input is recorded
 * through the activity's historyFragment, then the activity's searchKey picks the result screen: 1
 * opens the company search and 3 the contacts search. The current screen is then finished. All
 * state lives on the activity; this listener only reads it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * Runs the search when the keyboard's search action is pressed.
 */
class SearchResultEditorActionListener implements TextView.OnEditorActionListener {
    final SearchByKeywordResultActivity activity;

    SearchResultEditorActionListener(SearchByKeywordResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true consumes the search action; other actions fall through.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming means input of only spaces counts as empty, so "   " takes the error branch
            // below and the keyboard action is still consumed.
            String keywords = this.activity.searchInput.getText().toString().trim();
            // One Intent serves both result branches; only its target class differs, and the
            // keyword goes under the same "keywords" extra.
            Intent intent = new Intent();
            if(StringUtils.isNotEmpty(keywords)) {
                // The keyword is saved to history before navigating, whatever the searchKey.
                this.activity.historyFragment.search(keywords, "", "");
                if(this.activity.searchKey == 1) {
                    intent.setClass(this.activity, SearchAllTypeCompanyActivity.class);
                    intent.putExtra("keywords", keywords);
                    this.activity.startActivity(intent);
                }
                else if(this.activity.searchKey == 3) {
                    intent.setClass(this.activity, SearchAllTypeContantsActivity.class);
                    intent.putExtra("keywords", keywords);
                    this.activity.startActivity(intent);
                }

                // Finishes even when searchKey is neither 1 nor 3, in which case no result screen
                // is opened.
                this.activity.finish();
            }
            else {
                // Blank input keeps the screen open and shows an inline error.
                this.activity.searchInput.setError(this.activity.getString(R.string.enter_search_content));
            }

            return true;
        }

        return false;
    }
}

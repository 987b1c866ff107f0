/*
 * Handles the keyboard search key on the contact history screen. It runs the embedded search
 * fragment with the trimmed text. It then opens the all-types search screen with that text and
 * closes this one, or it marks the field with an error when the text is empty.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class ContactSearchEditorListener implements TextView.OnEditorActionListener {
    final ContactHistoryActivity activity;

    ContactSearchEditorListener(ContactHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is handled; other actions return false so default
        // handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keywords = this.activity.searchText.getText().toString().trim();
            // The fragment search runs before the empty check, so it is also called with an empty
            // keyword.
            this.activity.searchFragment.search(keywords, "", "");
            Intent intent = new Intent();
            if (StringUtils.isNotEmpty(keywords)) {
                intent.setClass(this.activity, SearchAllTypeContantsActivity.class);
                intent.putExtra("keywords", keywords);
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                this.activity.searchText.setError(this.activity.getString(R.string.enter_search_content));
            }
            // Returning true marks the search action as consumed in both branches.
            return true;
        }
        return false;
    }
}

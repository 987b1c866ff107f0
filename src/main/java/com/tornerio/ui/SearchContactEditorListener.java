/*
 * Handles the search key on the contact search field. Non-empty text is returned to the caller as
 * RESULT_OK, with the query in "request" and "request_str" set to "1", and the screen finishes.
 * Empty text shows a prompt toast instead, and other editor actions are ignored.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.galvanix.ichat.util.StringUtils;

class SearchContactEditorListener implements TextView.OnEditorActionListener {
    final SearchContactActivity activity;

    SearchContactEditorListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only emptiness is checked, so whitespace-only text counts as a query and is returned
            // as entered.
            if (StringUtils.isNotEmpty(v.getText().toString())) {
                Intent intent = new Intent();
                intent.putExtra("request", v.getText().toString());
                intent.putExtra("request_str", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false leaves the action unconsumed, so the default handling for the editor
        // action still runs.
        return false;
    }
}

/*
 * Runs a search for a keyword tag when it is tapped. The text is read from the bound TextView at
 * click time and passed to saveKeywordAndSearch with "100", whereas history taps pass "0".
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * 关键词点击
 */
class SearchKeywordClickListener implements View.OnClickListener {

    SearchByKeyProductFragment fragment;

    TextView keywordView;

    SearchKeywordClickListener(SearchByKeyProductFragment fragment, TextView keywordView) {
        this.fragment = fragment;
        this.keywordView = keywordView;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so it matches whatever the view shows at that moment.
        String value = keywordView.getText().toString();
        fragment.saveKeywordAndSearch(value, "100");
    }
}

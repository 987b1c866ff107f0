/*
 * Keeps SearchByKeyWords' keyword input free of whatever CommonUtils.removeSpecialChars strips,
 * rewriting the field on each change and moving the cursor to the end.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tornerio.utils.CommonUtils;

class SearchKeywordTextWatcher implements TextWatcher {

    final SearchByKeyWords searchWords;

    SearchKeywordTextWatcher(SearchByKeyWords searchWords) {
        this.searchWords = searchWords;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String editable = searchWords.keywordInput.getText().toString();
        String str = CommonUtils.removeSpecialChars(editable);
        // setText is called only when something was removed, because setText fires onTextChanged
        // again; the second pass finds nothing to strip, which stops the loop.
        if (!editable.equals(str)) {
            searchWords.keywordInput.setText(str);
        }
        searchWords.keywordInput.setSelection(searchWords.keywordInput.length());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

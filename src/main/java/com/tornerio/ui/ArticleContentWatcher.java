/*
 * TextWatcher on the post editor. Only afterTextChanged does any work, refreshing the counter
 * after each edit.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows in textLength how many characters the post holds against the 3000 that publishing allows
 * (ArticlePublishActivity.isOverLength), e.g. "12/3000", while it is edited.
 */
class ArticleContentWatcher implements TextWatcher {
    final ArticlePublishActivity activity;

    ArticleContentWatcher(ArticlePublishActivity activity) {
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
        // The trimmed text is counted, so leading and trailing spaces and newlines are left out: "
        // ab \n" shows 2/3000.
        activity.textLength.setText(s.toString().trim().length() + "/3000");
    }
}

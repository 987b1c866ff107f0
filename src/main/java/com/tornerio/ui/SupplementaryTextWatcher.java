/*
 * Only afterTextChanged acts, so the count is refreshed once per edit from the final text; the
 * other two callbacks are empty.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the quote's supplementary note holds in mTvTextCount ("已输入N字", as the launch-transaction notes do) while it is
 * edited.
 */
class SupplementaryTextWatcher implements TextWatcher {
    final InquiryProcessingAcitivity activity;

    SupplementaryTextWatcher(InquiryProcessingAcitivity activity) {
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
        // s.length() counts every char, spaces and line breaks included, so an emptied note shows
        // a count of 0.
        activity.mTvTextCount.setText("已输入" + s.length() + "字");
    }
}

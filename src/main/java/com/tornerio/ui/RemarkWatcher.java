/*
 * TextWatcher for ImmediateInquiryActivity's remark field that rewrites the counter after every
 * edit.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the inquiry remark holds in mTvRemarkCount ("已输入N字", as the launch-transaction notes do) while it is edited.
 */
class RemarkWatcher implements TextWatcher {
    final ImmediateInquiryActivity activity;

    RemarkWatcher(ImmediateInquiryActivity activity) {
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
        // Counts every char, spaces and line breaks included; pasting "ab c" shows 已输入4字, and an
        // emptied field shows 0.
        activity.mTvRemarkCount.setText("已输入" + s.length() + "字");
    }
}

/*
 * Updates the character counter of Dynamic_Publishing_Group after each edit; only afterTextChanged
 * does any work.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the post being written holds in contentCountTv ("已输入N字") while it
 * is edited.
 */
class ContentWatcher implements TextWatcher {
    final Dynamic_Publishing_Group activity;

    ContentWatcher(Dynamic_Publishing_Group activity) {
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
        // s.length() counts UTF-16 units, so a character outside the BMP adds 2, while "你好" shows
        // 已输入2字.
        activity.contentCountTv.setText("已输入" + s.length() + "字");
    }
}

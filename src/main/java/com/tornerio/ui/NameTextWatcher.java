/*
 * Keeps Public_Activity.searchKey equal to the text of the product name field as the user types.
 * The before and on callbacks only write log lines.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tornerio.utils.Logger;

class NameTextWatcher implements TextWatcher {
    final Public_Activity activity;

    NameTextWatcher(Public_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the text from productNameEdit rather than from the Editable argument, so this
        // watcher only gives the right key when it is attached to that field.
        activity.searchKey = activity.productNameEdit.getText().toString();
        Logger.log("TAG", "afterTextChanged--------------->" + activity.shareText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
        Logger.log("TAG", "beforeTextChanged--------------->");

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        Logger.log("TAG", "onTextChanged--------------->");

    }
}

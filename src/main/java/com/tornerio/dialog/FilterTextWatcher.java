/*
 * Keeps an InputDialog's edit field limited to what StringUtils.stringFilter lets through,
 * rewriting the field after each change.
 */
package com.tornerio.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvanix.ichat.util.StringUtils;

class FilterTextWatcher implements TextWatcher {
    final InputDialog inputDialog;

    FilterTextWatcher(InputDialog inputDialog) {
        this.inputDialog=inputDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = inputDialog.inputEdit.getText().toString();
        String filtered = StringUtils.stringFilter(temp.toString());
        // setText fires this watcher again, and this inequality check ends that nested call once
        // the text passes the filter unchanged. setSelection then puts the cursor back at the end,
        // after setText has moved it.
        if(!temp.equals(filtered)){
            inputDialog. inputEdit.setText(filtered);
            inputDialog. inputEdit.setSelection(filtered.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

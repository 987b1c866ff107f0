/*
 * Text watcher that recomputes the clear icon's visibility on every text change of the view it was
 * built with; the other two callbacks do nothing.
 */
package com.tornerio.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon of an EditTextWithClearView while it has focus and holds text.
 */
class ClearIconTextWatcher implements TextWatcher {
    final EditTextWithClearView editText;

    ClearIconTextWatcher(EditTextWithClearView editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deleting the last character, or editing while unfocused, hides the icon.
        editText.setClearIconVisible(editText.isFocused() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

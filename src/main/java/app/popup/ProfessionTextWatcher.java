/*
 * Keeps TypeContactPopup's selectedProfession in step with the free-text profession field, and
 * redraws the preset grid when the text actually changes.
 */
package app.popup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ProfessionTextWatcher implements TextWatcher {
    final TypeContactPopup popup;
    /**
     * Text captured before each edit. It starts empty.
     */
    String lastText;

    ProfessionTextWatcher(TypeContactPopup popup) {
        this.popup = popup;
        lastText = "";
    }

    public void afterTextChanged(Editable editable) {
        String str = lastText;
        // Reacts only when the text differs from the snapshot. An emptied field falls back to the
        // "不限" entry, and typed text becomes the selection, which highlights no preset unless it
        // matches one exactly.
        if (str != null && !str.equals(popup.searchEdit.getText().toString())) {
            if (TextUtils.isEmpty(popup.searchEdit.getText().toString()))
                popup.selectedProfession = "不限";
            else
                popup.selectedProfession = popup.searchEdit.getText().toString();
            popup.professionAdapter.notifyDataSetChanged();
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        lastText = popup.searchEdit.getText().toString();
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}

/*
 * Watches the minimum price field of Bulk_SlEntrustCaigouActivity and, with a toast, clears it
 * whenever its trimmed text starts with 0.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class MinPriceInputWatcher implements TextWatcher {
    final Bulk_SlEntrustCaigouActivity activity;

    MinPriceInputWatcher(Bulk_SlEntrustCaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s, so the trimmed text decides.
        String priceMin = activity.priceMinEdit.getText().toString().trim();
        // Trimmed input that starts with 0, such as "0" or "012", is cleared. "120" passes because
        // only position 0 counts.
        int cursor = priceMin.indexOf('0');
        if (cursor == 0) {
            // setText fires this watcher again with empty text. indexOf then gives -1, so the
            // clearing stops after one round.
            activity.priceMinEdit.setText("");
            Toast.makeText(activity, "最大价格不能为0", Toast.LENGTH_SHORT).show();
        }

    }

}

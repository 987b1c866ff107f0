/*
 * Live supplier search for InquiryAddSupplierActivity. Each text change empties suppliers and
 * checkedStates and refreshes the adapter, then searches again with the new text unless that text
 * is empty.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SupplierSearchTextWatcher implements TextWatcher {
    final InquiryAddSupplierActivity activity;

    SupplierSearchTextWatcher(InquiryAddSupplierActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.suppliers.clear();
        activity.checkedStates.clear();
        activity.adapter.notifyDataSetChanged();
        // allSelected suppresses exactly one search: the next change after it is set only clears
        // the list and resets the flag.
        if (activity.allSelected) {
            activity.allSelected = false;
            return;
        }
        if (TextUtils.isEmpty(s)) {
            return;
        }
        activity.searchSuppliers(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

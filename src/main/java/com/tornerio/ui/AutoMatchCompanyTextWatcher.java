/*
 * Reacts to each edit in the activity's company search field by emptying the activity's shared
 * suggestion list and refreshing its adapter, then searching unless a selection flag says to skip.
 * Non-empty text goes to a supplier search when the activity's origin string is
 * "inquiry_mysupplier", and to a general company search otherwise.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galvanix.ichat.util.StringUtils;

class AutoMatchCompanyTextWatcher implements TextWatcher {
    final AutoMatchCompanyActivity activity;

    AutoMatchCompanyTextWatcher(AutoMatchCompanyActivity autoMatchCompanyActivity) {
        this.activity = autoMatchCompanyActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Cleared before the flag check, so old suggestions disappear even when no search follows,
        // including when the field is emptied.
        this.activity.companyNames.clear();
        this.activity.adapter.notifyDataSetChanged();
        // A set flag skips the search once and is reset here, so only one text change is skipped
        // and the next edit searches again.
        if (this.activity.itemSelected) {
            this.activity.itemSelected = false;
            return;
        }
        if (!TextUtils.isEmpty(charSequence)) {
            if (StringUtils.isNotEmpty(this.activity.fromStr) && this.activity.fromStr.equals("inquiry_mysupplier")) {
                this.activity.searchSupplier(charSequence.toString());
                return;
            }
            this.activity.searchCompany(charSequence.toString());
        }
    }
}

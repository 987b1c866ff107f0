/*
 * Watches the offer field of AddOfferActivity in onTextChanged and rewrites the field when its
 * fraction has more than two digits.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tornerio.view.ToastUtils;

/**
 * Keeps the offered price to two decimals: a longer fraction is cut back to two places, the same
 * rule DecimalEditView applies to its own input.
 */
class DecimalTextWatcher implements TextWatcher {
    final AddOfferActivity activity;

    DecimalTextWatcher(AddOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s))
            return;
        String text = s.toString();
        String[] texts = text.split("\\.");
        // split("\\.") splits on a literal dot, so "12.345" gives ["12","345"], which triggers the
        // cut.
        if (texts.length > 1 && texts[1].length() > 2) {
            ToastUtils.showToast(activity, "只能输入到小数点后两位", 2000);
            // texts[0].length() + 3 keeps the integer part, the dot and two digits, so "12.345"
            // becomes "12.34". setText runs this watcher again, which then finds two digits and
            // stops.
            activity.offer.setText(text.substring(0, texts[0].length() + 3));
            activity.offer.setSelection(activity.offer.getText().toString().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Keeps the price field of ElectronicsCaiGouOrGongHuoActivity in a valid decimal form as the user
 * types: at most two decimal places, a leading "0" before a bare ".", and no extra digits after a
 * leading 0.
 */
package com.tornerio.ui;

import android.text.TextWatcher;
import android.text.Editable;

/**
 * 小数两位限定 — price input watcher of ElectronicsCaiGouOrGongHuoActivity.
 */
class PriceInputWatcher implements TextWatcher {

    final ElectronicsCaiGouOrGongHuoActivity activity;

    PriceInputWatcher(ElectronicsCaiGouOrGongHuoActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().contains(".")) {

            // Counts digits after the point, e.g. "12.345" gives 6 - 1 - 2 = 3, so it is cut to
            // "12.34" and the cursor moved to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                activity.priceEt.setText(s);
                activity.priceEt.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.priceEt.setText(s);
            activity.priceEt.setSelection(2);
        }

        // A leading 0 followed by anything but a point keeps only the 0, e.g. "05" becomes "0".
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.priceEt.setText(s.subSequence(0, 1));
                activity.priceEt.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}

/*
 * Keeps the withdrawal amount to at most two digits after the decimal point. Its later callback
 * enables the withdraw button only when a bank card number is present and the amount is not empty.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class WithdrawTextWatcher implements TextWatcher {

    final WithdrawActivity activity;

    WithdrawTextWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 删除.后面超过两位后的数据
        String text = charSequence.toString();
        if (text.contains(".")) {
            // The cut point is three characters past the dot. "12.345" has its dot at 2, so the
            // cut is 5 < 6 and the text becomes "12.34", while for "12.3" the cut is 5 >= 4 and
            // nothing changes.
            int posDot = text.indexOf(".") + 3;
            if (posDot < text.length()) {
                String string = text.substring(0, posDot);
                // setText runs this watcher again, and that second pass sees the trimmed text and
                // makes no change. The cursor is then put at the end.
                activity.etWithdrawSum.setText(string);
                activity.etWithdrawSum.setSelection(string.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Recomputed after every edit, so clearing the amount or a missing bank number turns the
        // button state off.
        activity.canWithdraw = activity.bankBean != null
                && !TextUtils.isEmpty(activity.bankBean.getBankNo())
                && activity.etWithdrawSum.getText().toString().length() > 0;
        activity.tvGetWithdraw.setSelected(activity.canWithdraw);
    }
}

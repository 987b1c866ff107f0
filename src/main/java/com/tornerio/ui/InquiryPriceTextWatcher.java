/*
 * Keeps a price field in money form as the user types: two decimals at most, eight characters at
 * most without a point, a lone point turned into "0.", and only a point allowed after a leading
 * zero.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入报价的输入框监听
 */
class   InquiryPriceTextWatcher implements TextWatcher {

    final InquiryProcessingAcitivity activity;
    final EditText text;

        InquiryPriceTextWatcher(InquiryProcessingAcitivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //判断是否有小数点
        if (s.toString().contains(".")) {
            // The digits after the point are length minus one minus its index; for 3.456 that is
            // 3, so the text is cut to 3.45.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                text.setText(s);
                text.setSelection(s.length());
            }
        } else {
            // Without a point, nine or more characters are cut to the first eight, so 123456789
            // becomes 12345678.
            if (s.length() >= 9) {
                s = s.toString().substring(0, 8);
                text.setText(s);
                text.setSelection(s.length());
            }
        }

        //判断小数点是否是第一位
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            text.setText(s);
            text.setSelection(2);
        }

        //判断第一个字符是否为零，第二个字符需要是点
        if (s.toString().startsWith("0")) {
            if (s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    text.setText(s.subSequence(0,1));
                    text.setSelection(1);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Focus listener bound to a ZhaopianqiangMainActivity; onFocusChange ignores both gaining and
 * losing focus.
 */
package com.tornerio.ui;

import android.view.View;

class ZhaopianqiangFocusListener implements View.OnFocusChangeListener {
    final ZhaopianqiangMainActivity activity;

    ZhaopianqiangFocusListener(ZhaopianqiangMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}

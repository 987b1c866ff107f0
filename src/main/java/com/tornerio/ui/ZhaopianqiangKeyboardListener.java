/*
 * Receives keyboard state changes from a KeyboardLayout for ZhaopianqiangMainActivity.
 * onKeyBoardStateChange takes no action for any state.
 */
package com.tornerio.ui;

import com.tornerio.view.KeyboardLayout;

class ZhaopianqiangKeyboardListener implements KeyboardLayout.onKybdsChangeListener {
    final ZhaopianqiangMainActivity activity;

    ZhaopianqiangKeyboardListener(ZhaopianqiangMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyBoardStateChange(int state) {
    }
}

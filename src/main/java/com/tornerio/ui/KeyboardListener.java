/*
 * Resets GroupDongTaiActivity's reply state when the soft keyboard hides. The input hint is
 * cleared, replayId becomes empty and replyIndex becomes -1, while other keyboard states pass
 * through untouched.
 */
package com.tornerio.ui;

import com.tornerio.view.KeyboardLayout;

class KeyboardListener implements KeyboardLayout.onKybdsChangeListener {
    final GroupDongTaiActivity activity;

    KeyboardListener(GroupDongTaiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onKeyBoardStateChange(int state) {
        // KEYBOARD_STATE_SHOW is deliberately ignored.
        if(state == KeyboardLayout.KEYBOARD_STATE_SHOW) {
        }
        else if(state == KeyboardLayout.KEYBOARD_STATE_HIDE) {
            this.activity.edit.setHint("");
            this.activity.replayId = "";
            this.activity.replyIndex = -1;
        }
    }
}

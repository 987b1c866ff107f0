package com.tornerio.ui;

import com.tornerio.view.KeyboardLayout;

/**
 * Clears the reply target when the keyboard changes to state -2, so the next comment is not sent
 * as a reply.
 */
class KeyboardListener implements KeyboardLayout.onKybdsChangeListener {
    final GroupDongTaiActivity activity;

    KeyboardListener(GroupDongTaiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onKeyBoardStateChange(int state) {
        // State -3 is deliberately ignored.
        if(state == -3) {
        }
        else if(state == -2) {
            this.activity.edit.setHint("");
            this.activity.replayId = "";
            this.activity.replyIndex = -1;
        }
    }
}

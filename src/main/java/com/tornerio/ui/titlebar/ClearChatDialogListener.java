/*
 * Handles the clear-chat confirmation dialog: the left button only dismisses it, and the right
 * button starts ClearChatThread behind a loading dialog.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.MessageFragment;

class ClearChatDialogListener implements InputDialog.ButtonClickListener {
        final MyInfosetupActivity activity;
        final InputDialog dialog;

        ClearChatDialogListener(MyInfosetupActivity activity, InputDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onLeftClick() {
            dialog.dismiss();
        }

        @Override
        public void onRightClick() {
            // The static refresh flag is set before the thread starts, so it is already true even
            // if the clearing has not finished yet.
            MessageFragment.needRefresh = true;
            dialog.dismiss();
            activity.showLoadingDialog("正在清空聊天记录", true);
            new ClearChatThread(this).start();
        }
    }

/*
 * Long-pressing opens a MsgSelectDialog asking whether to clear messages. The dialog is stored in
 * MessageFragment.dialog and wired to the fragment's handler with the value 2.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.dialog.MsgSelectDialog;

class MessageClearLongClickListener implements View.OnLongClickListener {
    final MessageFragment fragment;

    MessageClearLongClickListener(MessageFragment messageFragment) {
        fragment = messageFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.dialog = new MsgSelectDialog(fragment.getActivity(), "是否清空消息", fragment.handler,2);
        fragment.dialog.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

/*
 * Handles messages on the group-member picker's thread and edits the picker's fields directly. The
 * picker exposes a selection counter shown in the confirm label, a friend list behind its adapter,
 * and a pull-down view whose loading state must be ended. Senders pick the action with the message
 * code, and code 4 must carry an ArrayList page in msg.obj.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;

import java.util.ArrayList;

class AddGroupMemberHandler extends Handler {
    /**
     * Picker activity whose fields this handler reads and changes. The handler also serves as the
     * Context for its toasts.
     */
    final AddChengYuanToGroup group;

    AddGroupMemberHandler(AddChengYuanToGroup group) {
        this.group = group;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1 and 2 step the selection count, 4 appends a loaded page, 3 only ends loading,
        // and CONNECT_TIME_OUT reports a timeout.
        switch (msg.what) {
            case 1:
                this.group.position++;
                // The label always shows the new count, for example position 2 becomes 3 and the
                // label reads 确定(3).
                this.group.titleRightText.setText("确定(" + this.group.position + ")");
                break;
            case 2:
                this.group.position--;
                this.group.titleRightText.setText("确定(" + this.group.position + ")");
                break;
            case 4:
                // Counts every page message, even when its list is null or empty.
                this.group.initState++;
                // Unchecked cast, so a null page adds nothing but still refreshes the adapter and
                // ends loading.
                ArrayList datas = (ArrayList) msg.obj;
                if (datas != null && datas.size() > 0) {
                    this.group.friends.addAll(datas);
                }
                this.group.contactAdapter.notifyDataSetChanged();
                this.group.up_down_listener();
                if (datas != null) {
                    datas.size();
                }
                // falls through: a loaded page also ends the loading state
            case 3:
                this.group.pullDownView.notifyLoadFinish();
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                Toast.makeText(this.group, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

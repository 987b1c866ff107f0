/*
 * On a long press of a message row, stores the row's sender name and index on MessageFragment. It
 * then shows a delete confirmation dialog whose answer goes to the fragment's handler.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.MsgSelectDialog;

import java.util.Map;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageFragment fragment;

    MessageLongClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
        Map data = (Map) parent.getItemAtPosition(index);
        if (data != null) {
            this.fragment.selectedName = (String) data.get("sendername");
            // The index is stored as given, with no offset.
            this.fragment.selectedIndex = index;
            this.fragment.dialog = new MsgSelectDialog(this.fragment.getActivity(), "是否删除消息", this.fragment.handler);
            this.fragment.dialog.show();
        }
        // The press is always consumed, even when the row has no data.
        return true;
    }
}

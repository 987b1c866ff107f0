/*
 * Handles a long press on a group member row. Unless the row's UserType ends in "1", it records
 * the selected position on the activity and shows a delete confirmation dialog. The dialog's
 * answer goes to the activity's mHandler.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.MsgSelectDialog;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

class GroupMemberLongClickListener implements AdapterView.OnItemLongClickListener {
    final GroupChengYuanActivity activity;

    GroupMemberLongClickListener(GroupChengYuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> dataSet = (Map) parent.getItemAtPosition(position);
        // Rows with no data or no UserType also get the dialog; only a non-empty UserType ending
        // in "1" is skipped.
        if (dataSet == null || !StringUtils.isNotEmpty(dataSet.get("UserType")) || !((String) dataSet.get("UserType")).endsWith("1")) {
            // The stored index is one less than the list position except at position 0, e.g.
            // position 3 stores 2 and position 0 stores 0.
            if (position > 0) {
                this.activity.selectedPosition = position - 1;
            } else {
                this.activity.selectedPosition = position;
            }
            // An empty fromSource gives the first prompt; any other value gives the second.
            if (StringUtils.isEmpty(this.activity.fromSource)) {
                GroupChengYuanActivity groupChengYuanActivity = this.activity;
                groupChengYuanActivity.progressDialog = new MsgSelectDialog(groupChengYuanActivity, "确定删除群成员?", this.activity.mHandler);
            } else {
                GroupChengYuanActivity groupChengYuanActivity2 = this.activity;
                groupChengYuanActivity2.progressDialog = new MsgSelectDialog(groupChengYuanActivity2, "确定删除商会成员?", this.activity.mHandler);
            }
            this.activity.progressDialog.show();
        }
        // Returning true consumes the press, even for skipped rows, so no normal item click
        // follows it.
        return true;
    }
}

/*
 * Completes a group post deletion when the server answers "1". It removes the row at the
 * activity's pendingIndex, lowers the shown count by one and refreshes the adapter.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class GroupDongTaiDeleteCallback extends ResponseCallback<String> {
    final GroupDongTaiActivity activity;

    GroupDongTaiDeleteCallback(GroupDongTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Any other reply, and any error, leaves the list and count unchanged.
        if ("1".equals(response)) {
            // The activity must set pendingIndex to the deleted row before the request.
            this.activity.gList.remove(this.activity.pendingIndex);
            // The count text must parse as an integer, otherwise parseInt throws. For example, "5"
            // becomes "4".
            int i = Integer.parseInt(this.activity.accountText.getText().toString().trim());
            this.activity.accountText.setText((i - 1) + "");
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
    }
}

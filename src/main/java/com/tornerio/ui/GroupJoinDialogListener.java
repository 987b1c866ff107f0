/*
 * On the dialog's confirm click, shows a progress dialog held by the group information activity
 * and fills its applyParams. It then sends a join request whose URL carries the user id, the
 * activity's groupId and the application's UserKey.
 */
package com.tornerio.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class GroupJoinDialogListener implements DialogInterface.OnClickListener {
  final GroupInfomationActivity activity;

  GroupJoinDialogListener(GroupInfomationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.applyProgressDialog = ProgressDialog.show(
        activity, null, "正在申请...");
    activity.applyParams.put("UserCustomerId", CurrentUser
        .getInstance().userCustomerId);
    activity.applyParams.put("GroupID", "123");
    // Query values are concatenated as-is, with no URL encoding.
    activity.sendJoinRequest(ApiUrls.joinGroupUrl
        + "UserCustomerId="
        + CurrentUser.getInstance().userCustomerId
        + "&GroupID="
        + activity.groupId
        + "&UserKey="
        + MChatApplication.getInstance().UserKey);
  }
}

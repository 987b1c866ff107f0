/*
 * Handles a tap on a group in the share list. It always sets isGroupMode, and for share type "1"
 * it also fills resultIntent with card extras taken from the group. Types "1" to "6" store the
 * group as receiver and show ShareConfirmDialog with code 0. Type "8" does the same with code 8,
 * and any other type stops after setting isGroupMode.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import app.popup.ShareConfirmDialog;

import java.util.Map;

class ShareFriendItemClickListener implements AdapterView.OnItemClickListener {
    final MyFridendListOfShareActivity activity;

    ShareFriendItemClickListener(MyFridendListOfShareActivity myFridendListOfShareActivity) {
        this.activity = myFridendListOfShareActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each list item is a map read by the keys GroupID, GroupName and GroupLogo; the cast is
        // unchecked.
        Map<String,String> hashMap = (Map<String, String>) parent.getItemAtPosition(position);
        this.activity.isGroupMode = true;
        // Type "1" fills the extras here and then also takes the first branch below, since that
        // test includes "1".
        if (this.activity.shareType.equals("1")) {
            // Both the customer name and customer id extras receive the GroupID. GroupName fills
            // the nickname, department and profession extras.
            this.activity.resultIntent.putExtra("cardusercustomername", hashMap.get("GroupID"));
            this.activity.resultIntent.putExtra("cardusercustomerid", hashMap.get("GroupID"));
            this.activity.resultIntent.putExtra("cardniname", hashMap.get("GroupName"));
            this.activity.resultIntent.putExtra("cardheadimg", hashMap.get("GroupLogo"));
            // The company name comes from sortModels at the same position, guarded by size. For
            // example, with 3 models and position 5 the extra is an empty string.
            this.activity.resultIntent.putExtra("card_CompanyName", this.activity.sortModels.size() > position ? this.activity.sortModels.get(position).getCompanyName() : "");
            this.activity.resultIntent.putExtra("card_DeptName", hashMap.get("GroupName"));
            this.activity.resultIntent.putExtra("card_Profession", hashMap.get("GroupName"));
            this.activity.resultIntent.putExtra("group", "1");
        }
        // Types "1" through "6" share one path: the receiver fields are set from the group and the
        // dialog is shown with code 0.
        if ("1".equals(this.activity.shareType) || this.activity.shareType.equals("2") || this.activity.shareType.equals("3") || this.activity.shareType.equals("4") || this.activity.shareType.equals("5") || this.activity.shareType.equals("6")) {
            this.activity.receiver = hashMap.get("GroupID");
            this.activity.receiverHeadImg = hashMap.get("GroupLogo");
            this.activity.receiverNiName = hashMap.get("GroupName");
            this.activity.receiverCustomerId = hashMap.get("GroupID");
            new ShareConfirmDialog(this.activity, "确定发送给：", this.activity.receiverNiName, this.activity.receiverHeadImg, this.activity.handler, 0, false, this.activity.isGroupMode).show();
        } else if (this.activity.shareType == null || !this.activity.shareType.equals("8")) {
        } else {
            // Type "8" sets the same receiver fields but passes code 8 to the dialog, so the
            // handler can tell this share apart from the others.
            this.activity.receiver = hashMap.get("GroupID");
            this.activity.receiverHeadImg = hashMap.get("GroupLogo");
            this.activity.receiverNiName = hashMap.get("GroupName");
            this.activity.receiverCustomerId = hashMap.get("GroupID");
            new ShareConfirmDialog(this.activity, "确定发送给：", this.activity.receiverNiName, this.activity.receiverHeadImg, this.activity.handler, 8, false, this.activity.isGroupMode).show();
        }
    }
}

/*
 * Opens a profile screen for a tapped row of PersonCommonfriendsActivity's friends list, using the
 * row index stored in the view's tag. When logged in, it compares the tapped friend's id with the
 * current user's id. A match starts the own timeline screen and any other friend starts the
 * other-person screen, each with that person's details. When logged out, a login dialog is shown
 * instead.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.PersonCommonFriend;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.app.MChatApplication;

class PersonCommonFriendsItemClickListener implements View.OnClickListener {

    final PersonCommonfriendsActivity activity;

    PersonCommonFriendsItemClickListener(PersonCommonfriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer row index set when the row was bound, and it must fall inside
        // friends; a missing tag fails the unboxing.
        int position = (Integer) view.getTag();
        Logger.log(
                "msg", ">>>>>>>>>>userid===" + activity.friends.get(position).getUserCustomerId());
        if (MChatApplication.getInstance().isLogin) {
            Intent intent = new Intent();
            // The friend's id is turned into text by concatenation so it can be compared with the
            // stored string id; a null current id always goes to the other-person branch.
            if (CurrentUser.getInstance().userCustomerId != null &&
                    CurrentUser.getInstance().userCustomerId.equals("" + activity.friends.get(position).getUserCustomerId())) {// 判断是不是自己的时候
                intent.setClass(activity, PersonDongTanActivity2.class);
                // For one's own entry the extras come from CurrentUser, not from the list row.
                intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                intent.putExtra("othersName", CurrentUser.getInstance().niName);
                intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
            } else {

                intent.setClass(activity, PersonanInformationActivity.class);
                // The new-task flag is set only for the other-person screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("othersId", activity.friends.get(position).getUserCustomerId());// 对方的userCustomerId
                intent.putExtra("othersName", activity.friends.get(position).getNiName());// 对方的昵称
                // niName and AccountName are sent as empty strings; the friend's nickname goes
                // under othersName instead.
                intent.putExtra("niName", "");
                intent.putExtra("HeadImg", (String) activity.friends.get(position).getHeadImg());
                intent.putExtra("AccountName", "");
                intent.putExtra("AccountID", "" + activity.friends.get(position).getAccountID());
                intent.putExtra("UserCustomerId", "" + activity.friends.get(position).getUserCustomerId());
            }
            activity.startActivity(intent);

        } else {
            CommonUtils.showLoginDialog(activity);
        }

    }

}

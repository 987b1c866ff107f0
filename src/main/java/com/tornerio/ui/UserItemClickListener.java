/*
 * Tapping a user's avatar in a comment row opens a profile page, but only for a logged-in user;
 * otherwise a login dialog is shown. The row's UserCustomerId is compared with the current user's
 * id. For another user, that id is stored in the activity's pendingTag, and the id, name, head
 * image and nickname are passed to PersonanInformationActivity. The current user's own row opens
 * PersonDongTanActivity2 instead. If the current user's id is null, a tap by a logged-in user does
 * nothing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.Map;

/**
 * Opens the profile of the user at this row's position in the activity's commentList, whose entries
 * are maps keyed by user fields.
 */
class UserItemClickListener implements View.OnClickListener {
    /**
     * Row index fixed when the listener is created; it must still point into commentList when the
     * tap happens.
     */
    final int position;
    final ZhaopianqiangMainActivity.CommentAdapter adapter;

    UserItemClickListener(ZhaopianqiangMainActivity.CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        //登陆了才能点击头像
        if (MChatApplication.getInstance().isLogin) {
            if (CurrentUser.getInstance().userCustomerId != null && !CurrentUser.getInstance().userCustomerId
                    .equals(((Map) adapter. activity.commentList.get(position)).get("UserCustomerId"))) {
                //打开的不是自己的动态
                adapter.activity.pendingTag = (String) ((Map) adapter.activity .commentList.get(position)).get("UserCustomerId");
                intent = new Intent(adapter.activity .mContext, PersonanInformationActivity.class);
                intent.putExtra("othersId", (String) ((Map) adapter. activity.commentList.get(position)).get("UserCustomerId"));
                intent.putExtra("othersName", (String) ((Map) adapter. activity.commentList.get(position)).get("UserCustomerName"));
                intent.putExtra("HeadImg", (String) ((Map) adapter.activity .commentList.get(position)).get("HeadImg"));
                intent.putExtra("niName", (String) ((Map) adapter. activity.commentList.get(position)).get("niName"));
                adapter. activity.mContext.startActivity(intent);
            } else if (CurrentUser.getInstance().userCustomerId != null && CurrentUser
                    .getInstance().userCustomerId.equals(((Map) adapter. activity.commentList.get(position)).get("UserCustomerId"))) {
                //打开的是自己的动态
                intent = new Intent(adapter.activity .mContext, PersonDongTanActivity2.class);
                // The own page is filled from the current user's stored profile, not from the
                // row's map values.
                intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                intent.putExtra("othersName", CurrentUser.getInstance().niName);
                intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                adapter. activity.mContext.startActivity(intent);
            }
        } else {
            // The cast requires mContext to be a ZhaopianqiangMainActivity; any other context type
            // throws ClassCastException here.
            CommonUtils.showLoginDialog( (ZhaopianqiangMainActivity)adapter. activity.mContext, adapter.activity.mContext.getString(R.string.string_login_tip));
        }
    }
}

package com.tornerio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornerio.ui.GroupChengYuanActivity;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

/**
 * 进入群成员列表，未登录时提示登录
 */
class GroupChengYuanClickListener implements View.OnClickListener {
    final GroupInfoAdapter owner;

    GroupChengYuanClickListener(GroupInfoAdapter groupInfoAdapter) {
        this.owner = groupInfoAdapter;
    }

    @Override
    public void onClick(View v) {
        // The login flag is read at click time, so logging in later makes the same button work.
        boolean login = MChatApplication.getInstance().isLogin;
        if (login) {
            Intent intent = new Intent(this.owner.context, GroupChengYuanActivity.class);
            // Extras are filled from owner fields whose names differ from the keys; keep the
            // pairing as is.
            intent.putExtra("GroupID", this.owner.address);
            intent.putExtra("GroupName", this.owner.createTime);
            intent.putExtra("UserType", this.owner.memberCount);
            intent.putExtra("GroupLogo", this.owner.industry);
            ((Activity) owner.context).startActivityForResult(intent, 20);
        } else {
            CommonUtils.showLoginDialog((Activity) this.owner.context);
        }
    }
}

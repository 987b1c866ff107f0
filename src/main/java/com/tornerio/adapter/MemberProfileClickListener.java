/*
 * Handles a click on a commenter in a comment list. A guest sees a login prompt, while a logged-in
 * user is sent to the commenter's profile page or, when the commenter is that user, to the user's
 * own page. The comment is read from the adapter's comments list at the position fixed when the
 * listener was built, so that index must still point to the same entry when the click happens.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ZhaopianqiangMainActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.Map;

class MemberProfileClickListener implements View.OnClickListener {


    private final ZhaopianqiangCommentAdapter holder;
    private final int position;

    MemberProfileClickListener(ZhaopianqiangCommentAdapter commentAdapter, int position) {
        this.holder = commentAdapter;
        this.position = position;
    }

    public void onClick(View v) {

        // The adapter's context must be a ZhaopianqiangMainActivity here, since it is cast to one
        // for the dialog.
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog((ZhaopianqiangMainActivity) holder.context,
                    holder.context.getString(R.string.string_login_tip));
        } else {
            // Each comment is a Map, and its UserCustomerId is compared with the current user's
            // id; when the current id is null, neither branch runs and nothing opens.
            if (CurrentUser.getInstance().userCustomerId != null &&
                    !CurrentUser.getInstance().userCustomerId.equals(((Map) holder.comments.get(position)).get("UserCustomerId"))) {
                // The commenter's id is also stored on the adapter before the profile page opens.
                holder.currentUserId = (String) ((Map) holder.comments.get(position)).get("UserCustomerId");
                Intent intent = new Intent(holder.context,
                        PersonanInformationActivity.class);
                intent.putExtra("othersId", (String) ((Map) holder.comments.get(position)).get("UserCustomerId"));
                intent.putExtra("othersName", (String) ((Map) holder.comments.get(position)).get("UserCustomerName"));
                intent.putExtra("HeadImg", (String) ((Map) holder.comments.get(position)).get("HeadImg"));
                intent.putExtra("niName", (String) ((Map) holder.comments.get(position)).get("niName"));
                holder.context.startActivity(intent);
            } else if (CurrentUser.getInstance().userCustomerId != null &&
                    CurrentUser.getInstance().userCustomerId.equals(((Map) holder.comments.get(position)).get("UserCustomerId"))) {
                Intent intent01 = new Intent(holder.context,
                        PersonDongTanActivity2.class);
                intent01.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                intent01.putExtra("othersName", CurrentUser.getInstance().niName);
                intent01.putExtra("headimg", CurrentUser.getInstance().headImg);
                intent01.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                holder.context.startActivity(intent01);
            }
        }

    }
}

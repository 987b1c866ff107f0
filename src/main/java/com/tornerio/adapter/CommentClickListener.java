/*
 * Opens a profile screen for the author of one comment when its avatar is tapped. If the author is
 * the signed-in user, it opens PersonDongTanActivity2 with the current user's id, nickname, avatar
 * and background. Otherwise it opens PersonanInformationActivity with the author's id, name, image
 * and customer id taken from the comment.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.response.InverstigateCommentResponse;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.CurrentUser;

class CommentClickListener implements View.OnClickListener {
    final CommentAdapter this_obj;
    final InverstigateCommentResponse result_variable;

    CommentClickListener(CommentAdapter this_obj,
                         InverstigateCommentResponse result_variable) {
        this.this_obj = this_obj;
        this.result_variable = result_variable;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The current user's id is the receiver of equals, so it must be non-null; a null
        // commenter id just compares unequal.
        if (CurrentUser.getInstance().userCustomerId
                .equals(result_variable.getPingLunUserCustomerId())) {
            intent = new Intent(this_obj.context, PersonDongTanActivity2.class);
            intent.putExtra("UserCustomerId",
                    CurrentUser.getInstance().userCustomerId);
            intent.putExtra("othersName", CurrentUser.getInstance().niName);
            intent.putExtra("headimg", CurrentUser.getInstance().headImg);
            intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
        } else {
            intent = new Intent(this_obj.context,
                    PersonanInformationActivity.class);
            intent.putExtra("othersId", result_variable.getPingLunAuthor());
            // The display name falls back to the author field when the comment's name is null or
            // empty.
            intent.putExtra(
                    "othersName",
                    (result_variable.getPingLunName() != null && result_variable
                            .getPingLunName().length() > 0) ? result_variable
                            .getPingLunName() : result_variable
                            .getPingLunAuthor());
            intent.putExtra("HeadImg", result_variable.getPinglunImg());
            intent.putExtra("UserCustomerId",
                    result_variable.getPingLunUserCustomerId());
        }
        this_obj.context.startActivity(intent);
    }
}

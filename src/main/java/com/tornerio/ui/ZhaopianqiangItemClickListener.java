/*
 * Handles taps on rows of the photo-wall detail list. Guests get a toast. Row 0 is ignored and
 * later rows map to comment index row - 1. Tapping your own comment stores its index in
 * collectState and offers deletion, which CommentDeleteCallback later applies; any other comment
 * opens the reply box addressed to that comment's author.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class ZhaopianqiangItemClickListener implements AdapterView.OnItemClickListener {
    ZhaopianqiangMainActivity activity;

    ZhaopianqiangItemClickListener(ZhaopianqiangMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MChatApplication.getInstance().isLogin) {
            // Row 0 is skipped, so it never maps to a comment.
            if (position == 0) {
                return;
            }
            // Rows after the first are shifted by one, so tapping row 3 selects commentList entry
            // 2.
            position = position - 1;
            if (position < 0) {//容错处理
                position = 0;
            }
            //获取评论信息
            if (CurrentUser.getInstance().userCustomerId != null && CurrentUser.getInstance().userCustomerId.equals(activity.commentList.get(position).get("UserCustomerId"))) {
                // Your own comment is recognised only when the current user id is set and equals
                // the comment's UserCustomerId; the index is saved before the dialog opens so the
                // delete reply removes the right entry.
                activity.collectState = position;
                activity.tipDialog = new MsgSelectDialog(activity.mContext, "删除我的评论", activity.mHandler);
                activity.tipDialog.show();
            } else {
                // Replies store the position and the target author for the send step, then showEdt
                // opens the input for that comment.
                activity.replyPosition = position;
                activity.replyToUserId = activity.commentList.get(position).get("UserCustomerId");
                activity.showEdt(position);
            }
        } else {
            CommonUtils.showToast(activity, "需先登录，才能回复");
        }
    }
}

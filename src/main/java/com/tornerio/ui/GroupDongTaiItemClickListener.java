/*
 * When a comment row in GroupDongTaiActivity is clicked, offers deletion if the comment belongs to
 * the current user, and otherwise prepares a reply to its author.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.InverstigateCommentResponse;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.CurrentUser;

class GroupDongTaiItemClickListener implements AdapterView.OnItemClickListener {

    final GroupDongTaiActivity activity;

    GroupDongTaiItemClickListener(GroupDongTaiActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is skipped and other rows are shifted down by one to index gList, so list row 3
        // maps to gList.get(2).
        if (position == 0)
            return;

        InverstigateCommentResponse comment;
        int pos = position - 1 < 0 ? 0 : position - 1;
        if (activity.gList != null && activity.gList.size() > pos) {
            comment = activity.gList.get(pos);
            if (comment.getPingLunUserCustomerId().equals(CurrentUser.getInstance().userCustomerId)) {
                // pendingIndex records which comment the dialog refers to; the dialog reports its
                // choice through activity.mHandler.
                activity.pendingIndex = pos;
                activity.msgDialog = new MsgSelectDialog(activity.mContext, "删除我的评论", activity.mHandler);
                activity.msgDialog.show();

            } else {
                activity.replyIndex = pos;
                activity.replayId = activity.gList.get(pos).getPingLunUserCustomerId();
                activity.setReplyHint(pos);
            }
        }

    }
}

/*
 * Handles the server reply to deleting one of the user's own comments on the photo-wall screen. On
 * the reply "1" it removes the comment at the activity's collectState index, refreshes the count
 * label and the list, and copies the new count into the shared selected event. It then broadcasts
 * the comment and praise counts so the feed can update the matching item. collectState must
 * already point at the chosen comment, which ZhaopianqiangItemClickListener sets before it shows
 * the delete dialog.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.utils.DynamicCircleEventHolder;
import com.tornerio.utils.ResponseCallback;

class CommentDeleteCallback extends ResponseCallback<String> {
    ZhaopianqiangMainActivity activity;

    CommentDeleteCallback(ZhaopianqiangMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {}

    @Override
    public void onSuccess(String response) {
        //评论删除成功更改item的值，所传位置position
        if (DynamicCircleEventHolder.selectedEvent != null) {
            // PingLunCount must hold a decimal integer here, because parseInt throws on any other
            // text before anything is removed.
            int current_size_pinglun = Integer.parseInt(DynamicCircleEventHolder.selectedEvent.PingLunCount);
            //1:删除成功
            if ("1".equals(response)) {
                // remove(int) deletes by index. For example, with three comments and collectState
                // 1, the list drops to two entries and the label reads "2".
                activity.commentList.remove(activity.collectState);
                if (activity.commentList.size() != 0) {
                    activity.commentCountText.setText(String.valueOf(activity.commentList.size()));
                } else {
                    // When the last comment is removed, the label shows the plain "评论" text
                    // instead of 0.
                    activity.commentCountText.setText("评论");
                }
                activity.commentAdapter.notifyDataSetChanged();
            }
        } else {
            if ("1".equals(response)) {
                activity.commentList.remove(activity.collectState);
                if (activity.commentList.size() != 0) {
                    activity.commentCountText.setText(String.valueOf(activity.commentList.size()));
                } else {
                    activity.commentCountText.setText("评论");
                }
                activity.commentAdapter.notifyDataSetChanged();
            }
        }

        // The shared event's count follows the list size, so other screens that read selectedEvent
        // see the reduced number.
        if (DynamicCircleEventHolder.selectedEvent != null) {
            DynamicCircleEventHolder.selectedEvent.PingLunCount = String.valueOf(activity.commentList.size());
        }

        //更新动态圈的相关信息
        Intent refreshIntent1 = new Intent("receiver_refresh_dongtan_data");
        // This is sent on every success reply, even when the server did not return "1", so the
        // counts then carry the unchanged list sizes.
        refreshIntent1.putExtra("position", activity.position);
        refreshIntent1.putExtra("PingLunCount", String.valueOf(activity.commentList.size()));
        refreshIntent1.putExtra("dianzanCount", String.valueOf(activity.praiseList.size()));
        refreshIntent1.putExtra("zhaopianqiangid", activity.photoId);
        activity.sendBroadcast(refreshIntent1);
    }
}

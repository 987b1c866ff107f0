/*
 * Completes an un-like on ZhaopianqiangMainActivity; both success and error clear
 * isCancelingPraise so another un-like can start. On success it decrements count, shows a toast,
 * and broadcasts the photo's position, id, comment count and like count. On error it only shows a
 * failure toast.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;

class ZhaopianqiangCancelLikeCallback extends ResponseCallback<String> {

    final ZhaopianqiangMainActivity activity;

    ZhaopianqiangCancelLikeCallback(ZhaopianqiangMainActivity zhaopianqiangmainactivity) {
        super();
        activity = zhaopianqiangmainactivity;
    }

    @Override
    public void onSuccess(String result) {
        activity.isCancelingPraise = false;
        activity.count--;
        if (activity.mContext != null) {
            Toast.makeText(activity.mContext, "取消点赞", Toast.LENGTH_SHORT).show();
        }

        Intent broad = new Intent("receiver_refresh_dongtan_data");
        broad.putExtra("position", activity.position);
        broad.putExtra("zhaopianqiangid", activity.photoId);
        // Counts are sent as strings taken from the current sizes of the comment and praise lists;
        // praiseList is not changed here, so its size is whatever the activity holds at this
        // point.
        broad.putExtra("PingLunCount", activity.commentList.size() + "");
        broad.putExtra("dianzanCount", activity.praiseList.size() + "");
        activity.sendBroadcast(broad);
    }

    @Override
    public void onError() {
        activity.isCancelingPraise = false;
        if (activity.mContext != null) {
            Toast.makeText(activity.mContext, "取消点赞失败", Toast.LENGTH_SHORT).show();
        }
    }
}

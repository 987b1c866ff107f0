/*
 * Handles the server reply to deleting a photo on the Zhaopianqiang screen. A reply comes in one
 * of two forms. As a bare string, it succeeds only when it is exactly "1". As a JSON body
 * containing IsSuccess, it is parsed with fastjson into CommonResponse and succeeds only when
 * IsSuccess is true and ReturnCode is "1". On success both paths show the same toast, broadcast
 * the deletion, set result 128 when the screen was opened with fromAboutMe, and finish; otherwise
 * a failure toast appears.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class DeletePhotoCallback extends ResponseCallback<String> {
    final ZhaopianqiangMainActivity zhaopianqiangMainActivity;

    DeletePhotoCallback(ZhaopianqiangMainActivity zhaopianqiangMainActivity) {
        this.zhaopianqiangMainActivity = zhaopianqiangMainActivity;
    }

    @Override
    public void onSuccess(String response) {
        // The presence of the text IsSuccess selects the format; a null response also falls
        // through to the JSON branch.
        if (response != null && !response.contains("IsSuccess")) {
            if ("1".equals(response)) {
                Toast.makeText(zhaopianqiangMainActivity.mContext, zhaopianqiangMainActivity.getResources().getString(R.string.removed_successfully), Toast.LENGTH_SHORT).show();
                // 发广播动态详情删除
                Intent intent = new Intent("receiver_personal_delete_dongtai");
                // The extras identify the deleted item by its position and photo id.
                intent.putExtra("position", zhaopianqiangMainActivity.position);
                intent.putExtra("zhaopianqiangid", zhaopianqiangMainActivity.photoId);

                // The comment and praise counts are sent as strings taken from the current list
                // sizes, not as ints.
                intent.putExtra("PingLunCount", String.valueOf(zhaopianqiangMainActivity.commentList.size()));
                intent.putExtra("dianzanCount", String.valueOf(zhaopianqiangMainActivity.praiseList.size()));

                zhaopianqiangMainActivity.sendBroadcast(intent);

                // Result 128 is only set when the screen was opened with "fromAboutMe".
                if (zhaopianqiangMainActivity.getIntent() != null && zhaopianqiangMainActivity.getIntent().getBooleanExtra("fromAboutMe", false)) {
                    zhaopianqiangMainActivity.setResult(128);
                }

                // setResult is called before finish so the result reaches the caller.
                zhaopianqiangMainActivity.finish();
            } else {
                Toast.makeText(zhaopianqiangMainActivity.mContext, zhaopianqiangMainActivity.getResources().getString(R.string.delete_failure), Toast.LENGTH_SHORT).show();
            }
        } else {
            CommonResponse commonResponse = JSON.parseObject(response, CommonResponse.class);
            // commonResponse is checked for null before its fields are read, and any reply that is
            // not a success ends at the failure toast below.
            if (commonResponse != null && commonResponse.IsSuccess &&  "1".equals(commonResponse.ReturnCode)) {
                Toast.makeText(zhaopianqiangMainActivity.mContext, zhaopianqiangMainActivity.getResources().getString(R.string.removed_successfully), Toast.LENGTH_SHORT).show();
                // 发广播动态详情删除
                Intent intent = new Intent("receiver_personal_delete_dongtai");
                intent.putExtra("position", zhaopianqiangMainActivity.position);
                intent.putExtra("zhaopianqiangid", zhaopianqiangMainActivity.photoId);

                intent.putExtra("PingLunCount", String.valueOf(zhaopianqiangMainActivity.commentList.size()));
                intent.putExtra("dianzanCount", String.valueOf(zhaopianqiangMainActivity.praiseList.size()));

                zhaopianqiangMainActivity.sendBroadcast(intent);
                if (zhaopianqiangMainActivity.getIntent() != null && zhaopianqiangMainActivity.getIntent().getBooleanExtra("fromAboutMe", false)) {
                    zhaopianqiangMainActivity.setResult(128);
                }
                zhaopianqiangMainActivity.finish();
            } else {
                Toast.makeText(zhaopianqiangMainActivity.mContext, zhaopianqiangMainActivity.getResources().getString(R.string.delete_failure), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError() {

    }
}

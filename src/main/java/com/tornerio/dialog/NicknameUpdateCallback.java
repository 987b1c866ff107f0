/*
 * Handles the server reply for the two network modes of ModifyNicknameDialog, reading that
 * dialog's fields after it has closed. Every outcome first dismisses the loading dialog. A reply
 * of "1" updates state and posts a message to the dialog's resultHandler; any other reply shows a
 * failure notice and sends nothing.
 */
package com.tornerio.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.db.GroupDBManager;

// API请求回调，与UI交互
class NicknameUpdateCallback extends ResponseCallback<String> {
    final ModifyNicknameDialog dialog;

    NicknameUpdateCallback(ModifyNicknameDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * On a network failure it shows the timeout text and sends no message.
     */
    @Override
    public void onError() {
        if (dialog.progressDialog != null) {
            dialog.progressDialog.dismiss();
        }
        Toast.makeText(dialog.getContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSuccess(String str) {
        if (dialog.progressDialog != null) {
            dialog.progressDialog.dismiss();
        }
        // 将结果保存在SharedPreferences里（只有群模式才有group）
        if (dialog.group != null) {
            SharedPreferences.Editor editor = dialog.activity
                    .getSharedPreferences("settings", Activity.MODE_PRIVATE).edit();
            editor.putString(dialog.group.groupid + "_username", dialog.group.nickname);
            editor.commit();
        }
        // 创建Message，将结果同时发送至消息处理器
        Message message;
        if (dialog.dialogType.endsWith("group")) {
            // 返回的是“1”，则昵称修改成功
            if ("1".equals(String.valueOf(str))) {
                dialog.group.nickname = dialog.nicknameEdit.getText().toString().trim();
                // Saves the new nickname to the local group table before the handler is told.
                GroupDBManager.getManager().updateGroup(dialog.group.nickname,
                        dialog.group.usercustomerid, dialog.group.groupid);
                message = dialog.resultHandler.obtainMessage(10111);
                message.obj = dialog.nicknameEdit.getText().toString().trim();
                Toast.makeText(dialog.activity, "昵称修改成功", Toast.LENGTH_SHORT).show();
                Log.i("test", "昵称修改成功" + dialog.nicknameEdit.getText().toString().trim());
            } else {
                Toast.makeText(dialog.activity, "昵称修改失败", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if ("1".equals(String.valueOf(str))) {
            message = dialog.resultHandler.obtainMessage(HandlerConstant.EDIT_DISCUSS_SETTING_DETIAL);
            message.obj = dialog.nicknameEdit.getText().toString().trim();
        } else {
            CommonUtils.showNotification("商会名称修改失败", dialog.activity);
            return;
        }
        // Reached only after a "1" reply, where message has been assigned.
        message.sendToTarget();
    }
}

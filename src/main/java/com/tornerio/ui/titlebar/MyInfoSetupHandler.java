/*
 * Handles the completion messages sent by the clear-cache and clear-chat threads on the main
 * thread: it closes the activity's dialog and shows a success toast.
 */
package com.tornerio.ui.titlebar;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MyInfoSetupHandler extends Handler {

    final MyInfosetupActivity activity;

    MyInfoSetupHandler(MyInfosetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 112 is the code ClearCacheThread sends; the stored size and its label are reset to
            // zero without measuring the cache again.
            case 112:
                if (activity.dialog != null && activity.dialog.isShowing())
                    activity.dialog.dismiss();
                activity.cacheSize = 0;
                activity.cacheSizeText.setText("0.00 M");
                Toast.makeText(activity.getApplicationContext(), "清除成功", Toast.LENGTH_SHORT).show();
                break;
            // 113 is the code ClearChatThread sends; the broadcast tells any listeners that
            // messages were cleared, and its action string must match the one they register.
            case 113:
                if (activity.dialog != null && activity.dialog.isShowing())
                    activity.dialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "清除成功", Toast.LENGTH_SHORT).show();
                activity.sendBroadcast(new Intent("com.ui.MyInfosetuoActivity.clear_message")); // 发送清除消息广播
                break;
        }
    }
}

/*
 * Reacts to two broadcast actions for PersonanInformationActivity.
 * "receiver_friend_send_successed" swaps the waiting layout for the send-message layout when its
 * userid extra matches the shown user. "com.tornerio.ui.SocialContactActivity" finishes the
 * activity.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.utils.Logger;
import com.galvanix.ichat.util.StringUtils;

class PersonanInformationReceiver extends BroadcastReceiver{

    final PersonanInformationActivity activity;

    PersonanInformationReceiver(PersonanInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is trimmed before the exact string comparisons, and any other action is
        // ignored.
        String action = intent.getAction().trim();
        if (StringUtils.isEmpty(action)) {
            return;
        }
        if (action.equals("receiver_friend_send_successed")) {
            Bundle bundle = intent.getExtras();
            String userId = bundle.getString("userid");
            Logger.info("Recevier1", "接收到:" + userId);
            // A userid for any other user, or an empty one, leaves the screen unchanged.
            if (StringUtils.isNotEmpty(userId)
                    && userId.equals(activity.userCustomerId)) {
                activity.sendWaitLayout.setVisibility(View.GONE);
                activity.sendMessageLayout.setVisibility(View.VISIBLE);
                activity.sendMessageText.setText("打个招呼吧");
            }
        } else if (action.equals("com.tornerio.ui.SocialContactActivity")) {
            activity.finish();
        }
    }
}

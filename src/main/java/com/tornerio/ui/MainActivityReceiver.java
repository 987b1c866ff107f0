/*
 * Routes broadcasts for MainActivity by action. A load-message notice marks BusinessFragment for
 * refresh and passes the intent to every fragment in mainActivity.fragments. Three refresh actions
 * go only to the first fragment. A login retry marks the activity ready and calls doLogin2.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornerio.utils.Logger;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.util.StringUtils;

class MainActivityReceiver extends BroadcastReceiver {
  final MainActivity mainActivity;

  MainActivityReceiver(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction().trim();
    // An action made only of whitespace is empty after trim and is ignored.
    if (StringUtils.isEmpty(action)) {
      return;
    }

    if (action.equals("notice.send.loadmsg")) {
      BusinessFragment.needsRefresh = true;
      for (CIMMonitorFragment fragment : mainActivity.fragments) {
        fragment.getMessageRequestRefresh(intent);
      }
    } else if (!action.equals("notice.send.refresh") && !action.equals("network.to.refresh") && !action.equals("receiver_refresh_dongtan_data")) {
      if (action.equals("again.refresh.send.doLogin")) {
        mainActivity.isReady = true;
        Logger.debug("msg", "<>>>>>>>>>>>doLogin====");
        mainActivity.doLogin2();
      } else if ("com.example.ui.MESSAGE_RECEIVED_ACTIONE".equals(intent.getAction())) {
        String messageText = intent.getStringExtra("message");
        String extras = intent.getStringExtra("extras");
        StringBuilder builder = new StringBuilder();
        builder.append("message : " + messageText + "\n");
        if (!StringUtils.isEmpty(extras)) {
          builder.append("extras : " + extras + "\n");
        }
      }
    } else {
      mainActivity.fragments.get(0).getMessageRequestRefresh(intent);
    }
  }
}

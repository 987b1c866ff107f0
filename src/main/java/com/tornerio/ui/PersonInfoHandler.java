/*
 * Handler bound to the looper of the thread that creates it, which turns add-friend result codes
 * in msg.what into updates on PersonanInformationActivity. Codes 0, 1 and -2 set draftText to "3"
 * and report the success string with msg.arg1 through addFriendResult. Code -1 only sets
 * draftText. Code 2 shows a limit toast unless pendingText ends with "8", and any other code is
 * ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;

class PersonInfoHandler extends Handler {
    final PersonanInformationActivity activity;

    PersonInfoHandler(PersonanInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.draftText = "3";
                activity.addFriendResult(activity.getResources().getString(R.string.add_successful), msg.arg1);
                break;


            case 1:
                activity.draftText = "3";
                activity.addFriendResult(activity.getResources().getString(R.string.add_successful), msg.arg1);
                break;

            case 2:
                // pendingText must be non-null when code 2 arrives, since endsWith is called on it
                // directly.
                if (!activity.pendingText.endsWith("8"))
                    Toast.makeText(activity, "已超出上限", Toast.LENGTH_SHORT).show();
                break;

            case -1:
                activity.draftText = "3";
                break;


            case -2:
                activity.draftText = "3";
                activity.addFriendResult(activity.getResources().getString(R.string.add_successful), msg.arg1);
                break;
        }

    }
}

/*
 * Handles the reply to a verification code request for GetVlCodeActivity. A failure shows a
 * timeout toast; a reply of exactly six characters stops the countdown timer and shows a prompt.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class GetVlCodeCallback extends ResponseCallback<String> {

    final GetVlCodeActivity activity;

    GetVlCodeCallback(GetVlCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s) {
        // Any other reply, such as an empty one or five characters, leaves the timer running and
        // shows nothing.
        if (!StringUtils.isEmpty(s) && s.length() == 6) {
            activity.countDownTimer.cancel();
            Toast.makeText(activity, activity.getString(R.string.text12) + "点击"+activity.getString(R.string.verifymessage), Toast.LENGTH_SHORT).show();
        }
    }

}

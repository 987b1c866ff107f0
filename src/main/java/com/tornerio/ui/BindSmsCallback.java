/*
 * Handles the server's reply to a request for an SMS code to bind an account. The reply string is
 * stored on the activity as its tag, and the reply then decides which message is shown. Every
 * failure reply, and a network error, cancels the activity's countdown so the user can ask for a
 * new code.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class BindSmsCallback extends ResponseCallback<String> {
    final BindVerifySmsActivity bindVerifySmsActivity;

    BindSmsCallback(BindVerifySmsActivity bindVerifySmsActivity2) {
        this.bindVerifySmsActivity = bindVerifySmsActivity2;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        this.bindVerifySmsActivity.cancelCountDown();
        BindVerifySmsActivity bindVerifySmsActivity = this.bindVerifySmsActivity;
        bindVerifySmsActivity.showMessage(bindVerifySmsActivity.getResources().getString(R.string.connect_timeout_text));
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(String str) {
        // The raw reply is stored before any branch runs, so the activity keeps it even when none
        // of the codes below matches.
        this.bindVerifySmsActivity.tag = str;
        // A six-character reply is checked first and ends here with a toast, so it is never
        // compared with the codes below.
        if (str.length() == 6) {
            Toast.makeText(this.bindVerifySmsActivity, R.string.text12, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reply "1" shows the same text as the six-character case, but through the activity's
        // showMessage, and leaves the countdown running.
        if ("1".equals(str)) {
            this.bindVerifySmsActivity.showMessage(this.bindVerifySmsActivity.getResources().getString(R.string.text12));
            return;
        }
        // Replies "0", "-1", "-2" and "-3" each cancel the countdown and show their own message.
        // Any other reply only updates the tag and shows nothing.
        if ("0".equals(str)) {
            this.bindVerifySmsActivity.cancelCountDown();
            BindVerifySmsActivity bindVerifySmsActivity = this.bindVerifySmsActivity;
            bindVerifySmsActivity.showMessage(bindVerifySmsActivity.getResources().getString(R.string.text36));
            return;
        }
        if ("-1".equals(str)) {
            this.bindVerifySmsActivity.cancelCountDown();
            BindVerifySmsActivity bindVerifySmsActivity2 = this.bindVerifySmsActivity;
            bindVerifySmsActivity2.showMessage(bindVerifySmsActivity2.getResources().getString(R.string.text14));
        } else if ("-2".equals(str)) {
            this.bindVerifySmsActivity.cancelCountDown();
            BindVerifySmsActivity bindVerifySmsActivity3 = this.bindVerifySmsActivity;
            bindVerifySmsActivity3.showMessage(bindVerifySmsActivity3.getResources().getString(R.string.send_sms_messaging_service_failure));
        } else if ("-3".equals(str)) {
            this.bindVerifySmsActivity.cancelCountDown();
            BindVerifySmsActivity bindVerifySmsActivity4 = this.bindVerifySmsActivity;
            bindVerifySmsActivity4.showMessage(bindVerifySmsActivity4.getResources().getString(R.string.num_3));
        }
    }
}

/*
 * Shows the result of a contact invitation as a toast, using the message handler's holder as the
 * context.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ContactInviteCallback extends ResponseCallback<String> {
    final ContactMessageHandler handler;

    ContactInviteCallback(ContactMessageHandler contactMessageHandler) {
        this.handler = contactMessageHandler;
    }

    @Override
    public void onError() {
        Toast.makeText(this.handler.holder, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String info) {
        // The server answers "1" for success and "0" for failure; any other string, including
        // null, shows nothing.
        if ("1".equals(info)) {
            Toast.makeText(this.handler.holder, "邀请成功", Toast.LENGTH_SHORT).show();
        } else if ("0".equals(info)) {
            Toast.makeText(this.handler.holder, "邀请失败", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Reports the outcome of unbinding the public account. A status of "ok" shows the server's message
 * and clears the activity's bindPublicAccount flag, while a null reply or any other status shows a
 * fixed failure toast. A request error shows the connection timeout string.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.WsBindingBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * HTTP request callback for unbinding.
 */
class UnbindCallback extends ResponseCallback<WsBindingBean> {

    private final UnbindWechatDialogListener owner;

    UnbindCallback(UnbindWechatDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(WsBindingBean t) {
        if (t != null && t.getStatus() != null && t.getStatus().equals("ok")) {
            Toast.makeText(owner.activity.getApplicationContext(),
                    t.getData(), Toast.LENGTH_SHORT).show();
            owner.activity.bindPublicAccount = false;
        } else {
            Toast.makeText(owner.activity.getApplicationContext(),
                    "解除绑定失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.activity.getApplicationContext(),
                R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}

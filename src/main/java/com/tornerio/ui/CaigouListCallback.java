/*
 * Reports the outcome of a Caigou list request as a short toast: the server message when a
 * response arrives, a fixed failure text when the response is null, and the connection timeout
 * string on error.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CaigouListCallback extends ResponseCallback<CommonListBean<?>> {
    final CaigouListActivity caigouListActivity;

    CaigouListCallback(CaigouListActivity caigouListActivity) {
        this.caigouListActivity = caigouListActivity;
    }

    @Override
    public void onSuccess(CommonListBean<?> response) {
        if (response != null) {
            // getMessage() must not return null here, or toString() throws before the toast is
            // shown.
            Toast.makeText(caigouListActivity, response.getMessage().toString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(caigouListActivity, "供货失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(caigouListActivity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}

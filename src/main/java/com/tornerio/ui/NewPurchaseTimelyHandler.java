/*
 * Handles publish result messages for NewPurchaseTimelyActivity on the Looper it is given. Code
 * 10087 means success and carries the new id in obj; code 10086 means failure. Both dismiss the
 * activity's progress dialog if it is showing; other codes are ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.util.StringUtils;

class NewPurchaseTimelyHandler extends Handler {

    final NewPurchaseTimelyActivity activity;

    NewPurchaseTimelyHandler(NewPurchaseTimelyActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // publish succeeded, obj carries the returned id
            case 10087: {
                // obj must be a String or null; any other type throws ClassCastException.
                String purchaseId = (String) msg.obj;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // An empty or missing id still dismisses the dialog but opens no count dialog.
                if (StringUtils.isNotEmpty(purchaseId)) {
                    activity.showPurchaseCountDialog(purchaseId);
                }
                break;
            }
            // publish failed
            case 10086: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}

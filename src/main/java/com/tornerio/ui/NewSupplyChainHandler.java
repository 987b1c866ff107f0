/*
 * Handles two result codes for NewSupplyChainActivity, and each first dismisses the loading
 * dialog. 10087 carries a String response that goes to parseSupplierIds, and 10086 shows a failure
 * toast.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.util.StringUtils;

class NewSupplyChainHandler extends Handler {

    final NewSupplyChainActivity activity;

    NewSupplyChainHandler(NewSupplyChainActivity activity, Looper mainLooper) {
        // Messages run on the Looper passed in, whatever thread sends them.
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10087: {
                final String result = (String) msg.obj;
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // A null or empty result only closes the dialog and is not parsed.
                if (StringUtils.isNotEmpty(result)) {
                    activity.parseSupplierIds(result);
                }
                break;
            }
            case 10086: {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

}

/*
 * Handles main-thread messages for pushing a product from the attributes screen. Code 1601 shows a
 * progress dialog, stores the remark from msg.obj and requests the push URL. The success code
 * shows a toast and finishes through finishAndReset, while 1602 finishes directly. Codes 4040 and
 * CONNECT_TIME_OUT dismiss the loading dialog and show a failure or timeout toast.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.net.URLEncoder;

class ProductAttributesHandler extends Handler {
    final ProductAttributesActivity activity;

    ProductAttributesHandler(ProductAttributesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1601:
                activity.showMessageDialog("正在推送...");
                // msg.obj must be a String. The remark is stored on the activity before the URL is
                // built so it stays available after this message.
                activity.pendingRemark = (String) msg.obj;
                activity.fetchByUrl(ApiUrls.tuiSongProductUrl
                        + "UserCustomerId="
                        + CurrentUser.getInstance().userCustomerId
                        + "&ProductID=" + activity.pendingText + "&UserCustomerName="
                        + CurrentUser.getInstance().userCustomerName
                        + "&kw=" + URLEncoder.encode(activity.pendingRemark)
                        + "&ProductTitle="
                        + URLEncoder.encode(activity.params.get("ProductName")) + "&UserKey="
                        + MChatApplication.getInstance().UserKey);
                break;
            case 1602:
                activity.finishAndReset();
                break;
            case HandlerConstant.REQUEST_MESSAGE_PRODUCT_SEND_SUCCEED:
                String result = (String) msg.obj;
                // If the activity is already finishing, nothing more is done, so no toast or
                // dialog call reaches a closing screen.
                if (activity.isFinishing()) {
                    return;
                }
                // The loading dialog is dismissed only if it exists, so a result that arrives with
                // no dialog created does not crash.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                Toast.makeText(activity.mContext,
                        activity.getResources().getString(R.string.business_released_success), Toast.LENGTH_SHORT).show();
                activity.finishAndReset();
                break;
            case 4040:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                Toast toast = Toast.makeText(activity.mContext,
                        activity.getResources().getString(R.string.business_release_failed), Toast.LENGTH_SHORT);
                toast.show();
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                Toast toast1 = Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT);
                toast1.show();
                break;
            default:
                break;
        }
    }
}

/*
 * Processes the reply to a product publish in Public_Activity, then returns to CompanyProductList.
 * A reply other than "-1" dismisses the message dialog and appears in a centred toast. It also
 * triggers a second GET that pushes the product, handled by StringCallback. A reply of "-1" stops
 * there. Otherwise, or when the reply is null, the static CompanyProductList instance is finished,
 * a new one is started with the current user's company data, and Public_Activity closes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;

import java.net.URLEncoder;

class PublicProductShareCallback extends ResponseCallback<String> {
    final Public_Activity activity;

    PublicProductShareCallback(Public_Activity public_activity) {
        super();
        activity = public_activity;
    }

    @Override
    public void onSuccess(String data) {
        if (data != null && !data.equals("-1"))
        {
            if (activity.messageDialog != null && activity.messageDialog.isShowing())
                activity.messageDialog.dismiss();
            String s = (new StringBuilder()).append("\u60a8\u53d1\u7684\u4ea7\u54c1\u5df2\u63a8\u9001\u7ed9").append(data).append("\u4eba\uff01").toString();
            Toast toast = Toast.makeText(activity.mContext, s, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Query pairs are UserCustomerId, ProductID, UserCustomerName, kw and UserKey. Only
            // remarkText passes through URLEncoder (the one-argument form uses the platform
            // default charset); the other values are appended as they are.
            String pushUrl = (new StringBuilder()).append(ApiUrls.tuiSongProductUrl).append("UserCustomerId").append("=").append(CurrentUser.getInstance().userCustomerId).append("&").append("ProductID").append("=").append(activity.productId).append("&").append("UserCustomerName").append("=").append(CurrentUser.getInstance().userCustomerName).append("&").append("kw").append("=").append(URLEncoder.encode(activity.remarkText)).append("&").append("UserKey").append("=").append(MChatApplication.getInstance().UserKey).toString();
            HttpRequestManager.getInstance().getText(pushUrl, new StringCallback(this));
        } else
        if ("-1".equals(data) && !"".equals(data))
            return;
        // The existing list screen is finished before the new one starts, so the list shown
        // afterwards is built from this intent's extras.
        CompanyProductList.instance.finish();
        Intent intent = new Intent(activity.mContext, com.tornerio.ui.CompanyProductList.class);
        intent.putExtra("companyName", CurrentUser.getInstance().company);
        intent.putExtra("AccountID", CurrentUser.getInstance().accountId);
        intent.putExtra("infoType", "1");
        intent.putExtra("hasHongdian", "0");
        intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        intent.putExtra("iscomfromMy", "0");
        intent.putExtra("from", "1");
        intent.putExtra("isFabu", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.mContext.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError() {
    }
}

/*
 * Handles the response to a product push from ProductAttributesActivity. It calls
 * MChatApplication.finishSelectPublic_Activity and dismisses a showing message dialog, then reads
 * the body. A count is toasted and triggers a follow-up request, while "-1" or "-2" toasts that no
 * keyword matched and stops. Otherwise it may open the user's CompanyProductList, then clears the
 * shared BitmapUtils image state, flags CompanyProductList for refresh and finishes the activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.List;

class ProductShareCallback extends ResponseCallback<String> {

    final ProductAttributesActivity activity;

    ProductShareCallback(ProductAttributesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String result) {
        MChatApplication.finishSelectPublic_Activity();
        if (activity.messageDialog != null && activity.messageDialog.isShowing()) {
            activity.messageDialog.dismiss();
        }

        // Any non-empty body other than -1 or -2, for example "12", is taken as the recipient
        // count and put into the toast.
        if (StringUtils.isNotEmpty(result) && !result.equals("-1") && !result.equals("-2")) {
            Toast toast = Toast.makeText(activity.mContext, "您发的产品已推送给" + result + "人！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // The URL carries the product id from pendingText and the URL-encoded pendingRemark as
            // kw, plus the current user's id, name and UserKey.
            String url = ApiUrls.tuiSongProductUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&ProductID=" + activity.pendingText + "&UserCustomerName=" + CurrentUser.getInstance().userCustomerName + "&kw=" + URLEncoder.encode(activity.pendingRemark) + "&UserKey=" + MChatApplication.getInstance().UserKey;
            HttpRequestManager.getInstance().getText(url, new PaymentResultLogCallback(this));
        } else if (StringUtils.isNotEmpty(result) && (result.equals("-2") || result.equals("-1"))) {
            Toast toast = Toast.makeText(activity.mContext, "找不到相应关键字", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if (ProductAttributesActivity.fromPublish) {
            Intent currentProductIntent = new Intent(activity, CompanyProductList.class);
            currentProductIntent.putExtra("companyName", CurrentUser.getInstance().company);
            currentProductIntent.putExtra("AccountID", CurrentUser.getInstance().accountId);
            currentProductIntent.putExtra("infoType", "1");
            currentProductIntent.putExtra("hasHongdian", "0");
            currentProductIntent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            currentProductIntent.putExtra("iscomfromMy", "0");
            currentProductIntent.putExtra("from", "1");
            currentProductIntent.putExtra("isFabu", true);
            activity.startActivity(currentProductIntent);
        }

        // The index is reset only when paths exists, so it restarts at 0 together with the cleared
        // list.
        List<String> paths = BitmapUtils.paths;
        if (paths != null) {
            paths.clear();
            BitmapUtils.index = 0;
        }

        List<Bitmap> bitmaps = BitmapUtils.bitmaps;
        if (bitmaps != null) {
            bitmaps.clear();
        }
        // Set on every path that reaches finish, including the empty-body path.
        CompanyProductList.needRefresh = true;
        activity.finish();
    }
}

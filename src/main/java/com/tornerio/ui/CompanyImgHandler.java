/*
 * Handles UI-thread messages for the company certificate image screen: upload results, timeouts,
 * deleting one certificate or a batch, and leaving selection mode. Cases that only need a toast
 * assign it and break to a single show() at the end, while the others return early. A batch delete
 * joins the activity's pendingPaths into a comma-separated id list and passes the delete URL to
 * loadImageUrl. A successful upload reloads the certificates and resets the static BitmapUtils
 * state used while choosing images.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

class CompanyImgHandler extends Handler {
    final CompanyImgActivity activity;

    CompanyImgHandler(CompanyImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only cases ending in break assign this. Every case that returns, including default,
        // skips toast.show().
        Toast toast;
        switch (msg.what) {
            case 6900:
                toast = Toast.makeText(activity.mContext, "公司logo上传成功", Toast.LENGTH_SHORT);
                break;
            case 6901:
                toast = Toast.makeText(activity.mContext, "公司logo上传失败", Toast.LENGTH_SHORT);
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                    activity.loadingDialog.dismiss();
                toast = Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT);
                break;
            case 3002:
                // unusedCount is used as the adapter position of the certificate to delete. A null
                // item sends no request.
                CompanyCertificateResponse certificateBean = activity.adapter.getItem(activity.unusedCount);
                if (certificateBean != null)
                    activity.loadImageUrl(ApiUrls.delCertificateUrl + certificateBean.getID() + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                return;
            // Cancels selection mode without deleting: pendingPaths is emptied, the button text
            // goes back to "删除", and the adapter is redrawn with selection off.
            case 152140:
                activity.pendingPaths.clear();
                activity.rightText.setText("删除");
                activity.isOtherCompany = false;
                activity.adapter.setSelectionMode(activity.isOtherCompany);
                activity.adapter.notifyDataSetChanged();
                return;
            case 152141:
                activity.rightText.setText("删除");
                activity.isOtherCompany = false;
                activity.adapter.setSelectionMode(activity.isOtherCompany);
                activity.adapter.notifyDataSetChanged();
                // Non-empty ids are joined with commas. For example, ["3","7","9"] gives "3," at
                // i=0, "3,7," at i=1, and "3,7,9" at i=2 because i is no longer below size-1. A
                // single entry ["5"] gives just "5".
                String certIds = "";
                for (int i = 0; i < activity.pendingPaths.size(); i++) {
                    if (!activity.pendingPaths.get(i).equals("")) {
                        if (i < (activity.pendingPaths.size() - 1) && (activity.pendingPaths.size() > 1)) {
                            certIds = certIds + activity.pendingPaths.get(i) + ",";
                        } else {
                            certIds = certIds + activity.pendingPaths.get(i);
                        }
                    }
                }
                // The loading dialog and the request happen only when at least one non-empty id
                // was collected. fileHelper is dismissed in either case.
                if (StringUtils.isNotEmpty(certIds)) {
                    activity.loadingDialog.show();
                    activity.loadImageUrl(ApiUrls.delCertificateUrl + certIds + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                }
                activity.fileHelper.dismiss();
                return;
            case HandlerConstant.MSG_GET_USER_CUSTOMER_UPLOAD_MY_PHOTO_URL_LIST:
                // The isFinishing check keeps a dialog from being dismissed on an activity that is
                // already closing.
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "上传成功",
                        Toast.LENGTH_SHORT).show();
                activity.loadCertificates();
                activity.uploading = false;
                //指针归0
                BitmapUtils.index = 0;
                // The null checks allow for paths or bitmaps never having been created. With index
                // at 0 and both lists emptied, the next image selection starts from nothing.
                if (BitmapUtils.paths != null) {
                    BitmapUtils.paths.clear();
                }
                if (BitmapUtils.bitmaps != null) {
                    BitmapUtils.bitmaps.clear();
                }
                return;
            case HandlerConstant.UPLOAD_COMPANY_ZIZHI_FAILED:
                // uploading is reset on failure as well as on success.
                activity.uploading = false;
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
                toast = Toast.makeText(activity.getApplicationContext(), "上传失败",
                        Toast.LENGTH_SHORT);
                break;
            default:
                return;
        }
        toast.show();
    }
}

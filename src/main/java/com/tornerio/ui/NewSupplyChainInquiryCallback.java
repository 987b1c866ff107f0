/*
 * Handles an inquiry search reply. The loading dialog is dismissed in every outcome. A successful
 * reply with at least one entry is passed whole to openInquiryList. Anything else shows a "not
 * found" toast, or on error the timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.ProductInquiryBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class NewSupplyChainInquiryCallback extends ResponseCallback<ProductInquiryBean> {

    final NewSupplyChainActivity activity;

    NewSupplyChainInquiryCallback(NewSupplyChainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(ProductInquiryBean bean) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A successful reply with an empty data list is treated like a failed one.
        if (bean != null && bean.isIsSuccess() && bean.getTypes() != null && bean.getTypes().getData() != null
                && bean.getTypes().getData().size() > 0) {
            activity.openInquiryList(bean);
        }else{
            Toast.makeText(activity, "未检索到询价信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Fills the company info screen from the first entry of the returned list. The loading dialog is
 * dismissed on both success and error.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CompanyInfoMation;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class MyCompanyInfoCallback extends ResponseCallback<List<CompanyInfoMation>> {
    final MyCompanyInfoActivity activity;

    MyCompanyInfoCallback(MyCompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<CompanyInfoMation> JsonInfo) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // Only element 0 is used. A null or empty list leaves the views unchanged.
        if (JsonInfo != null && JsonInfo.size() > 0) {
            activity.companyNameView.setText(JsonInfo.get(0).getCompanyName());
            activity.createTimeView.setText(JsonInfo.get(0).getCreateTime());
            // An empty company type is shown as "无".
            activity.industryView.setText(StringUtils.isNotEmpty(JsonInfo.get(0).getCompanyType()) ? JsonInfo.get(0).getCompanyType() : "无");
            // The three main-product fields are joined with no separator, so "coal", "steel" and
            // "ore" display as "coalsteelore". By Java string concatenation, a null field appears
            // as the text null.
            activity.productKeywordsView.setText((JsonInfo.get(0).getMainProduct() + JsonInfo.get(0).getMainProduct2() + JsonInfo.get(0).getMainProduct3()));
            activity.addressView.setText(JsonInfo.get(0).getCompanyAddress());
            activity.introduceView.setText(JsonInfo.get(0).getCompanyDesc());
        }
    }
}

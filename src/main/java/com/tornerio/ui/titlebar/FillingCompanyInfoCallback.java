/*
 * Takes the first company record returned for FillingAccountSetupActivity and sets the activity's
 * temporary fields and working model from it, closing the loading dialog in every success case.
 */
package com.tornerio.ui.titlebar;

import android.widget.Toast;

import com.tornerio.bean.response.CompanyInfoResponse;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司信息回调 - FillingAccountSetupActivity
 */
class FillingCompanyInfoCallback extends ResponseCallback<List<CompanyInfoResponse>> {

    final FillingAccountSetupActivity activity;

    FillingCompanyInfoCallback(FillingAccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<CompanyInfoResponse> result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // The cast assumes the response list is an ArrayList.
        activity.companyMatches = (ArrayList<CompanyInfoResponse>) result;
        if (activity.companyMatches != null && activity.companyMatches.size() != 0) {
            activity.companyInfo = activity.companyMatches.get(0);
            // The temporary name, address and industry fields are filled from CurrentUser's small,
            // mid and big industry names, not from the returned record.
            activity.tempCompanyName = CurrentUser.getInstance().smallIndustryName;
            activity.tempCompanyAddress = CurrentUser.getInstance().midIndustryName;
            activity.tempIndustryName = CurrentUser.getInstance().bigIndustryName;
            // A null working model gives different defaults: the saved copy gets the fixed label
            // while the editable copy stays empty, so the two differ from the start.
            if (activity.companyInfo.getWorkingModel() != null) {
                activity.savedWorkingModel = activity.companyInfo.getWorkingModel();
                activity.workingModel = activity.companyInfo.getWorkingModel();
            } else {
                activity.savedWorkingModel = "服务型";
                activity.workingModel = "";
            }
        } else {
            // With no records, only savedWorkingModel and oldCity are cleared, and the other
            // fields keep their earlier values.
            activity.savedWorkingModel = "";
            activity.oldCity = "";
        }
    }
}

/*
 * Loads the first company record of the response into CompanyAccountSetupActivity, keeping both an
 * "original" and an editable copy of each value and writing them to the views. Industry names come
 * from CurrentUser, not from the response. An empty or null result sets only defaultWorkingModel
 * and originalCreateTime to empty strings and leaves everything else as it was.
 */
package com.tornerio.ui.titlebar;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornerio.bean.response.CompanyInfoResponse;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公司信息回调 - CompanyAccountSetupActivity
 */
class CompanyInfoCallback extends ResponseCallback<List<CompanyInfoResponse>> {

    final CompanyAccountSetupActivity activity;

    CompanyInfoCallback(CompanyAccountSetupActivity activity) {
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
        // The cast assumes the list handed over by ResponseCallback is an ArrayList.
        activity.industryList = (ArrayList<CompanyInfoResponse>) result;
        if (activity.industryList != null && activity.industryList.size() != 0) {
            activity.companyInfo = activity.industryList.get(0);
            activity.smallIndustryName = CurrentUser.getInstance().smallIndustryName;
            activity.midIndustryName = CurrentUser.getInstance().midIndustryName;
            activity.industryNameText = CurrentUser.getInstance().bigIndustryName;
            // The default and the editable working model start out equal, so the activity can
            // later compare them; an empty value leaves the type view's text unchanged here, and
            // the assignment further down sets it again.
            if (!TextUtils.isEmpty(activity.companyInfo.getWorkingModel())) {
                activity.defaultWorkingModel = activity.companyInfo.getWorkingModel();
                activity.workingModel = activity.companyInfo.getWorkingModel();
                activity.companyTypeView.setText(activity.defaultWorkingModel);
            } else {
                activity.defaultWorkingModel = "";
                activity.workingModel = "";
            }
            if (!TextUtils.isEmpty(activity.companyInfo.getCreateTime())) {
                // A value longer than 10 characters is cut to its first 10, so a 19-character
                // timestamp keeps only its leading yyyy-MM-dd-length part.
                if (activity.companyInfo.getCreateTime().length() > 10) {
                    activity.originalCreateTime = activity.companyInfo.getCreateTime().substring(0, 10);
                    activity.createTime = activity.originalCreateTime;
                } else if (activity.companyInfo.getCreateTime().length() >= 7 || "1-1-1".equals(activity.companyInfo.getCreateTime())) {
                    activity.originalCreateTime = activity.companyInfo.getCreateTime();
                    activity.createTime = activity.companyInfo.getCreateTime();
                } else {
                    Date currentTime = new Date(System.currentTimeMillis());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    activity.originalCreateTime = formatter.format(currentTime);
                    activity.createTime = activity.originalCreateTime;
                }
            } else {
                activity.originalCreateTime = "";
                activity.createTime = "";
            }
            // A null description becomes an empty original value, and the intro view keeps its
            // previous text.
            if (activity.companyInfo.getCompanyDesc() != null) {
                activity.originalValue = activity.companyInfo.getCompanyDesc();
                activity.introduceView.setText(activity.originalValue);
            } else {
                activity.originalValue = "";
            }
            if (activity.companyInfo.getCompanyName() != null) {
                activity.companyName = activity.companyInfo.getCompanyName();
                String companyName = activity.companyInfo.getCompanyName();
                // The full name is kept in companyName, while the view shows at most 15 characters
                // plus an ellipsis; a 20-character name appears as 18 characters.
                if (companyName.length() > 15) {
                    companyName = companyName.substring(0, 15) + "...";
                }
                activity.companyNameView.setText(companyName);
            }
            // The keyword text is rebuilt from scratch: the first two products each add a trailing
            // space and the third adds none, so A, B and C give "A B C", while only A gives "A ".
            activity.productKeywordsText = "";
            if (activity.companyInfo.getMainProduct() != null) {
                activity.mainProduct = activity.companyInfo.getMainProduct();
                activity.productKeywordsText = activity.productKeywordsText + activity.companyInfo.getMainProduct() + " ";
            }
            if (activity.companyInfo.getMainProduct2() != null) {
                activity.mainProduct2 = activity.companyInfo.getMainProduct2();
                activity.productKeywordsText = activity.productKeywordsText + activity.companyInfo.getMainProduct2() + " ";
            }
            if (activity.companyInfo.getMainProduct3() != null) {
                activity.mainProduct3 = activity.companyInfo.getMainProduct3();
                activity.productKeywordsText = activity.productKeywordsText + activity.companyInfo.getMainProduct3();
            }
            activity.productKeywordsView.setText(activity.productKeywordsText);
            // The joined keyword string is written back into companyInfo so that later edits start
            // from it.
            activity.companyInfo.setProductKeyWord(activity.productKeywordsText);
            activity.companyTypeView.setText(activity.workingModel);
            // The placeholder creation times and an empty value all display as "not set" instead
            // of the raw text.
            if ("1900-1-1".equals(activity.createTime) || "1-1-1".equals(activity.createTime) || TextUtils.isEmpty(activity.createTime)) {
                activity.createTimeView.setText("未设置");
            } else {
                activity.createTimeView.setText(activity.createTime);
            }
        } else {
            activity.defaultWorkingModel = "";
            activity.originalCreateTime = "";
        }
    }
}

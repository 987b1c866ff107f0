/*
 * Opens a profile once user info has loaded, dismissing the loading dialog first. Only the first
 * returned entry is used. A user who is not logged in goes to the login screen. If the entry is
 * the current user, PersonDongTanActivity2 opens with the current user's own data. Anyone else
 * gets PersonanInformationActivity, filled from the response.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;

import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.List;

class UserInfoCallback extends ResponseCallback<List<UserInfoResponse>> {
    final HomeActivity activity;

    UserInfoCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The loading dialog is dismissed on both the error and success paths.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(List<UserInfoResponse> response) {
        activity.loadingDialog.dismiss();
        // The cast requires the parsed list to be an ArrayList; any other List type throws
        // ClassCastException here.
        activity.userInfoList = (ArrayList<UserInfoResponse>) response;
        UserInfoResponse userInfo = null;
        // An empty or null result leaves userInfo null, so no screen opens.
        if (activity.userInfoList != null && activity.userInfoList.size() > 0) {
            userInfo = activity.userInfoList.get(0);
        }
        if (userInfo != null) {
            Intent intent = new Intent();
            if (MChatApplication.getInstance().isLogin) {
                // The own-profile case is detected by comparing ids; a null current-user id always
                // takes the other-user branch.
                if (CurrentUser.getInstance().userCustomerId != null && CurrentUser.getInstance().userCustomerId.equals(userInfo.getUserCustomerId())) {
                    intent.setClass(activity.getActivity(), PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                    activity.startActivity(intent);
                    // Returning here keeps the shared startActivity below from launching a second
                    // screen.
                    return;
                } else {
                    intent.setClass(activity.getActivity(), PersonanInformationActivity.class);
                    intent.putExtra("othersId", userInfo.getUserCustomerName());
                    // Falls back to the account name when the nickname is null or empty.
                    intent.putExtra("othersName", (userInfo.getNiName() != null && userInfo.getNiName().length() > 0 ? userInfo.getNiName() : userInfo.getUserCustomerName()));
                    intent.putExtra("BgImgUrl", userInfo.getBgImgUrl());
                    intent.putExtra("HeadImg", userInfo.getHeadImg());
                    intent.putExtra("AccountName", userInfo.getAccountName());
                    intent.putExtra("AccountID", userInfo.getAccountID());
                    intent.putExtra("Company", userInfo.getCompany());
                    intent.putExtra("CompanyLogoUrl", userInfo.getCompanyLogoUrl());
                    intent.putExtra("ProductCount", userInfo.getProductCount());
                    intent.putExtra("CaiGouCount", userInfo.getCaiGouCount());
                    intent.putExtra("JobCount", userInfo.getJobCount());
                    intent.putExtra("ZiZhiCount", userInfo.getZiZhiCount());
                    intent.putExtra("UserCustomerId", userInfo.getUserCustomerId());
                }
            } else {
                intent.setClass(activity.getActivity(), LoginNewActivity.class);
            }
            // A single launch covers both the other-user profile and the login screen.
            activity.getActivity().startActivity(intent);
        }
    }
}

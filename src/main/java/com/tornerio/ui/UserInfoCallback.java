/*
 * Opens a screen for a user once that user's info has loaded, and only the first entry of the
 * reply is used. A logged-in viewer whose own account it is gets their personal feed, filled from
 * CurrentUser. Any other user's account opens the profile screen with the reply's fields. A viewer
 * who is not logged in goes to login. The loading dialog is closed on every outcome, and an error
 * adds a timeout toast.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class UserInfoCallback extends ResponseCallback<List<UserInfoResponse>> {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<UserInfoResponse> beans) {
        this.activity.loadingDialog.dismiss();
        UserInfoResponse bean = null;
        // The list is cast to ArrayList, so the reply must be that concrete type or the cast
        // throws a ClassCastException.
        ArrayList<UserInfoResponse> list = (ArrayList) beans;
        if (list != null && list.size() > 0) {
            bean = list.get(0);
        }
        if (bean != null) {
            Intent intent = new Intent();
            if (MChatApplication.getInstance().isLogin) {
                // With a null current user id, the reply is treated as another user's profile.
                if (CurrentUser.getInstance().userCustomerId != null && CurrentUser.getInstance().userCustomerId.equals(bean.getUserCustomerId())) {
                    intent.setClass(this.activity, PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                    this.activity.startActivity(intent);
                    // Returning here skips the shared startActivity below, because this branch has
                    // already called it.
                    return;
                }
                intent.setClass(this.activity, PersonanInformationActivity.class);
                // othersId carries the customer name, while the customer id goes in the separate
                // UserCustomerId extra.
                intent.putExtra("othersId", bean.getUserCustomerName());
                // An empty or missing nickname falls back to the customer name.
                intent.putExtra("othersName", bean.getNiName() != null && bean.getNiName().length() > 0 ? bean.getNiName() : bean.getUserCustomerName());
                intent.putExtra("BgImgUrl", bean.getBgImgUrl());
                intent.putExtra("HeadImg", bean.getHeadImg());
                intent.putExtra("AccountName", bean.getAccountName());
                intent.putExtra("AccountID", bean.getAccountID());
                intent.putExtra("Company", bean.getCompany());
                intent.putExtra("CompanyLogoUrl", bean.getCompanyLogoUrl());
                intent.putExtra("ProductCount", bean.getProductCount());
                intent.putExtra("CaiGouCount", bean.getCaiGouCount());
                intent.putExtra("JobCount", bean.getJobCount());
                intent.putExtra("ZiZhiCount", bean.getZiZhiCount());
                intent.putExtra("UserCustomerId", bean.getUserCustomerId());
            } else {
                intent.setClass(this.activity, LoginNewActivity.class);
            }
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onError() {
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}

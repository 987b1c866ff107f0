/*
 * Handles the result of looking up a business contact. On a network error it closes the activity's
 * waiting dialog if it is showing and shows a timeout toast. On success it closes the dialog,
 * takes the first user found and opens a page for that user: the user's own page, another person's
 * information page, or the login screen if no one is logged in.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.ui.login.LoginNewActivity;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.List;

class SearchUserCallback extends ResponseCallback<List<UserInfoResponse>> {
    final SearchBusinessContactActivity searchBusinessActivity;

    SearchUserCallback(SearchBusinessContactActivity searchBusinessContactActivity) {
        this.searchBusinessActivity = searchBusinessContactActivity;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        // The dialog is dismissed only when it exists and is showing, and the timeout toast is
        // shown in both cases.
        if (this.searchBusinessActivity.userInfoDialog != null && this.searchBusinessActivity.userInfoDialog.isShowing()) {
            this.searchBusinessActivity.userInfoDialog.dismiss();
        }
        Toast.makeText(this.searchBusinessActivity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(List<UserInfoResponse> list) {
        // The returned list is kept on the activity, cast to ArrayList, even when it is empty.
        this.searchBusinessActivity.userInfoList = (ArrayList) list;
        // Only the first returned user is used; an empty or null list only closes the dialog.
        UserInfoResponse userInfoResponse = (this.searchBusinessActivity.userInfoList != null && this.searchBusinessActivity.userInfoList.size() > 0) ? this.searchBusinessActivity.userInfoList.get(0) : null;
        this.searchBusinessActivity.userInfoDialog.dismiss();
        if (userInfoResponse != null) {
            Intent intent = new Intent();
            // A visitor who is not logged in is sent to the login screen with NotGoMain set to
            // true instead of to any profile.
            if (MChatApplication.getInstance().isLogin) {
                // When the result is the logged-in user, that user's own page opens from
                // CurrentUser data.
                if (CurrentUser.getInstance().userCustomerId != null && CurrentUser.getInstance().userCustomerId.equals(userInfoResponse.getUserCustomerId())) {
                    intent.setClass(this.searchBusinessActivity, PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                    this.searchBusinessActivity.startActivity(intent);
                    return;
                }
                // For any other user, the information page gets all the profile fields and counts
                // from the response as extras.
                intent.setClass(this.searchBusinessActivity, PersonanInformationActivity.class);
                intent.putExtra("othersId", userInfoResponse.getUserCustomerName());
                // The nickname is used as the display name when present. If it is null or empty,
                // the customer name is used, so a user with nickname "" and customer name "u123"
                // is shown as "u123".
                intent.putExtra("othersName", (userInfoResponse.getNiName() == null || userInfoResponse.getNiName().length() <= 0) ? userInfoResponse.getUserCustomerName() : userInfoResponse.getNiName());
                intent.putExtra("BgImgUrl", userInfoResponse.getBgImgUrl());
                intent.putExtra("HeadImg", userInfoResponse.getHeadImg());
                intent.putExtra("AccountName", userInfoResponse.getAccountName());
                intent.putExtra("AccountID", userInfoResponse.getAccountID());
                intent.putExtra("Company", userInfoResponse.getCompany());
                intent.putExtra("CompanyLogoUrl", userInfoResponse.getCompanyLogoUrl());
                intent.putExtra("ProductCount", userInfoResponse.getProductCount());
                intent.putExtra("CaiGouCount", userInfoResponse.getCaiGouCount());
                intent.putExtra("JobCount", userInfoResponse.getJobCount());
                intent.putExtra("ZiZhiCount", userInfoResponse.getZiZhiCount());
                intent.putExtra("UserCustomerId", userInfoResponse.getUserCustomerId());
            } else {
                intent.setClass(this.searchBusinessActivity, LoginNewActivity.class);
                intent.putExtra("NotGoMain", true);
            }
            // This one start covers both the other-user page and the login screen. The own-page
            // branch above starts its own activity and returns.
            this.searchBusinessActivity.startActivity(intent);
        }
    }
}

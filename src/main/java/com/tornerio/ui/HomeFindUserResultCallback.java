/*
 * Handles the user lookup response for the home fragment by opening a screen for the first user in
 * the list. A logged-in viewer who is that user gets their own profile page filled from
 * CurrentUser. A logged-in viewer of someone else gets the information page with the user's fields
 * as extras. A logged-out viewer goes to the login screen. A null or empty list opens nothing, and
 * an error shows a timeout toast if the fragment still has an activity.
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

// Opens the page of the first user found, or the login page when not logged in
class HomeFindUserResultCallback extends ResponseCallback<List<UserInfoResponse>> {

    final HomeFindProductFragment fragment;

    HomeFindUserResultCallback(HomeFindProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<UserInfoResponse> data) {
        // The dialog is dismissed first, on every success path, including when nothing is opened.
        fragment.loadingDialog.dismiss();

        // The cast needs the response list to be an ArrayList; any other List type throws
        // ClassCastException, while null passes through.
        fragment.userInfoList = (ArrayList<UserInfoResponse>) data;
        UserInfoResponse user = null;
        if (fragment.userInfoList != null && fragment.userInfoList.size() > 0) {
            user = fragment.userInfoList.get(0);
        }

        if (user != null) {
            Intent intent = new Intent();
            if (MChatApplication.getInstance().isLogin) {
                // A null current id counts as a different user, so the information page opens
                // instead.
                if (CurrentUser.getInstance().userCustomerId != null && CurrentUser.getInstance().userCustomerId.equals(user.getUserCustomerId())) {
                    intent.setClass(fragment.getActivity(), PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                    // The own-profile page is started through the fragment and returns early; the
                    // other two cases share the start call at the end.
                    fragment.startActivity(intent);
                    return;
                } else {
                    intent.setClass(fragment.getActivity(), PersonanInformationActivity.class);
                    // othersId receives the customer name; the customer id is sent separately as
                    // UserCustomerId below.
                    intent.putExtra("othersId", user.getUserCustomerName());
                    // Falls back to the customer name when the nickname is null or empty: nickname
                    // "" with customer name "user01" sends "user01".
                    intent.putExtra("othersName", (user.getNiName() == null || user.getNiName().length() <= 0) ? user.getUserCustomerName() : user.getNiName());
                    intent.putExtra("BgImgUrl", user.getBgImgUrl());
                    intent.putExtra("HeadImg", user.getHeadImg());
                    intent.putExtra("AccountName", user.getAccountName());
                    intent.putExtra("AccountID", user.getAccountID());
                    intent.putExtra("Company", user.getCompany());
                    intent.putExtra("CompanyLogoUrl", user.getCompanyLogoUrl());
                    intent.putExtra("ProductCount", user.getProductCount());
                    intent.putExtra("CaiGouCount", user.getCaiGouCount());
                    intent.putExtra("JobCount", user.getJobCount());
                    intent.putExtra("ZiZhiCount", user.getZiZhiCount());
                    intent.putExtra("UserCustomerId", user.getUserCustomerId());
                }
            } else {
                intent.setClass(fragment.getActivity(), LoginNewActivity.class);
            }
            fragment.getActivity().startActivity(intent);
        }
    }

    @Override
    public void onError() {
        fragment.loadingDialog.dismiss();
        // getActivity is null once the fragment is detached, so the toast is skipped then.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        }
    }
}

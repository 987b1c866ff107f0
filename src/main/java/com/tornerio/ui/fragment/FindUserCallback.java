/*
 * Reacts to a user lookup started by the find screen. It dismisses the fragment's progress dialog,
 * stores the returned list in the fragment's users field and takes the first entry. For a
 * logged-in viewer, a different user opens PersonanInformationActivity filled from the response,
 * while the viewer's own entry opens PersonDongTanActivity2 filled from CurrentUser. A viewer who
 * is not logged in is sent to the login screen, and a failed lookup shows a timeout toast.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class FindUserCallback extends ResponseCallback<List<UserInfoResponse>> {
    final FindFragment fragment;

    FindUserCallback(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(List<UserInfoResponse> list) {
        this.fragment.progressDialog.dismiss();
        // The cast needs the delivered list to be an ArrayList. A null list passes through the
        // cast and is caught by the check below.
        this.fragment.users = (ArrayList) list;
        UserInfoResponse userInfoResponse = null;
        // A null or empty list leaves userInfoResponse null, so nothing is launched; the dialog
        // has already been dismissed at this point.
        if (this.fragment.users != null && this.fragment.users.size() > 0) {
            userInfoResponse = this.fragment.users.get(0);
        }
        if (userInfoResponse != null) {
            Intent intent = new Intent();
            if (MChatApplication.getInstance().isLogin) {
                // A null current id counts as a different user, so the other-person profile opens.
                if (CurrentUser.getInstance().userCustomerId == null || !CurrentUser.getInstance().userCustomerId.equals(userInfoResponse.getUserCustomerId())) {
                    intent.setClass(this.fragment.activity, PersonanInformationActivity.class);
                    intent.putExtra("othersId", userInfoResponse.getUserCustomerName());
                    // The nickname is preferred. An empty or null nickname falls back to the
                    // customer name, so an entry with nickname "" and customer name "abc" sends
                    // "abc".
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
                    // On the viewer's own profile the extras come from CurrentUser, not from the
                    // response. This branch starts through the fragment and returns early, so the
                    // activity-level start below is skipped.
                    intent.setClass(this.fragment.getActivity(), PersonDongTanActivity2.class);
                    intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    intent.putExtra("othersName", CurrentUser.getInstance().niName);
                    intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                    this.fragment.startActivity(intent);
                    return;
                }
            } else {
                // The login intent carries no extras.
                intent.setClass(this.fragment.activity, LoginNewActivity.class);
            }
            this.fragment.activity.startActivity(intent);
        }
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        this.fragment.progressDialog.dismiss();
        // getActivity() is null once the fragment is detached, and in that case the toast is
        // skipped.
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        }
    }
}

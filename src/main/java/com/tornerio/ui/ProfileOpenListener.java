/*
 * Opens a profile for the first entry of the activity's infoList. Nothing happens while infoList
 * is empty, and a logged-out user gets the login prompt instead. If the entry's UserCustomerId
 * matches the current user, PersonDongTanActivity2 opens with the user's own name and images.
 * Otherwise PersonanInformationActivity opens with the entry's id, names and head image, and empty
 * strings for the other extras.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.Map;

class ProfileOpenListener implements View.OnClickListener {
    final ZhaopianqiangMainActivity activity;

    ProfileOpenListener(ZhaopianqiangMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.infoList.size() == 0) return;
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(activity, activity.getString(R.string.string_login_tip));
            return;
        }
        Intent mIntent;
        // The null check comes first because equals is called on the current user's id; a null id
        // always takes the other-user branch.
        if (CurrentUser.getInstance().userCustomerId != null
                && CurrentUser.getInstance().userCustomerId
                .equals(activity.infoList.get(0).get("UserCustomerId"))) {
            mIntent = new Intent(activity.mContext,PersonDongTanActivity2.class);
            mIntent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            mIntent.putExtra("othersName", CurrentUser.getInstance().niName);
            mIntent.putExtra("headimg", CurrentUser.getInstance().headImg);
            mIntent.putExtra("bgImg",CurrentUser.getInstance().backgroundImg);
        } else {
            final Map<String, Object> dataItem = activity.infoList.get(0);
            mIntent = new Intent(activity.mContext, PersonanInformationActivity.class);
            // Each value read from the map must be a String or null for these casts to succeed.
            mIntent.putExtra("othersId", (String) dataItem.get("UserCustomerId"));
            mIntent.putExtra("othersName", (String) dataItem.get("UserCustomerName"));
            mIntent.putExtra("niName", (String) dataItem.get("niName"));
            mIntent.putExtra("BgImgUrl", "");
            mIntent.putExtra("HeadImg", (String) dataItem.get("HeadImg"));
            mIntent.putExtra("AccountName", "");
            mIntent.putExtra("AccountID", "");
            mIntent.putExtra("Company", "");
            mIntent.putExtra("CompanyLogoUrl", "");
            mIntent.putExtra("ProductCount", "");
            mIntent.putExtra("CaiGouCount", "");
            mIntent.putExtra("JobCount", "");
            mIntent.putExtra("ZiZhiCount", "");
            mIntent.putExtra("UserCustomerId", (String) dataItem.get("UserCustomerId"));
        }
        activity.mContext.startActivity(mIntent);
    }
}

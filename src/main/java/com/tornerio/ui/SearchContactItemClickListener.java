/*
 * Routes a tap on a contact search result. Nothing happens when the screen was opened from the
 * join-company flow. The current user's own row opens their timeline, or shows a toast when nobody
 * is logged in, and any other contact opens the profile page.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

/**
 * Opens a contact's detail page when a contact row is tapped
 */
class SearchContactItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchBusinessContactActivity activity;

    SearchContactItemClickListener(SearchBusinessContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A fromJoinCompany value of "yes" disables row taps entirely; null or any other value
        // lets them through.
        if (activity.fromJoinCompany != null && "yes".equals(activity.fromJoinCompany))
            return;

        BusinessContactInfo info = (BusinessContactInfo) parent.getAdapter().getItem(position);
        if (info == null) return;
        // Rows without a user id are skipped, since both destinations are keyed by that id.
        if (StringUtils.isEmpty(info.getUserCustomerId())) return;

        // Because of the null check, a missing current-user id never matches, and the tap falls
        // through to the profile page.
        if (CurrentUser.getInstance().userCustomerId != null && CurrentUser.getInstance().userCustomerId.equals(info.getUserCustomerId())) {
            Intent intent = new Intent();

            if (MChatApplication.getInstance().isLogin) {
                intent.setClass(activity, PersonDongTanActivity2.class);
                intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                intent.putExtra("othersName", CurrentUser.getInstance().niName);
                intent.putExtra("headimg", CurrentUser.getInstance().headImg);
                intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                activity.startActivity(intent);
            } else {
                CommonUtils.showToast(activity, "要先登录才能查看详情哦");
            }
            return;
        }

        Intent intent = new Intent(activity, PersonanInformationActivity.class);
        intent.putExtra("othersId", info.getUserCustomerName());
        // The display name prefers the nickname and falls back to the user name when the nickname
        // is null or empty.
        intent.putExtra("othersName", (info.getNiName() != null && info.getNiName().length() > 0) ? info.getNiName() : info.getUserCustomerName());
        intent.putExtra("HeadImg", info.getHeadImg());

        intent.putExtra("UserCustomerId", info.getUserCustomerId());

        activity.startActivity(intent);
    }
}

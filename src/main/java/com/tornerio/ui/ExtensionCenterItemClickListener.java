/*
 * Maps taps on the extension center's item list to screens by position. Positions 0, 1 and 3 to 6
 * build an intent and open it through the throttled starter. Position 2 opens the profile screen
 * directly after a profile-completeness check. Any other position does nothing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ProfileManager;

class ExtensionCenterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ExtensionCenterActivity activity;

    ExtensionCenterItemClickListener(ExtensionCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch(position) {
            case 0:
                // The shop page URL is built from the signed-in user's customer name and passed to
                // the web page screen under the "url" extra.
                String url = "http://m.marketsite.example/shop/" + CurrentUser.getInstance().userCustomerName;
                intent.setClass(activity, ShowNetPagesActivity.class);
                intent.putExtra("url", url);
                break;
            case 1:
                intent.setClass(activity, NewProductManagerActivity.class);
                break;
            case 2:
                // An incomplete profile shows a dialog asking the user to complete their details
                // first, and no screen opens.
                if(ProfileManager.getInstance().isProfileIncomplete()) {
                    CommonUtils.showCompleteProfileDialog(activity, "请先完善资料");
                    return;
                }

                intent.setClass(activity, MyInfoMultiActivity.class);
                intent.putExtra("isFromExtensionCenter_Activity", "yes");
                // This branch starts the activity itself and then returns, so it bypasses the
                // throttled start that the other cases use.
                activity.startActivity(intent);
                return;
            case 3:
                intent.setClass(activity, PSIMActivity.class);
                break;
            case 4:
                intent.setClass(activity, ShopSettingActivity.class);
                break;
            case 5:
                intent.setClass(activity, TrafficStatisticsActivity.class);
                break;
            case 6:
                intent.setClass(activity, LeaveMessageActivity.class);
                break;
            default:
                return;
        }

        CommonUtils.startActivityThrottled(activity, intent);
    }
}

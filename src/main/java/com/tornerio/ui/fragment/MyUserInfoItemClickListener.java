/*
 * Routes taps on the personal-center list to the matching screen. A user who is not logged in is
 * always sent to the login screen first. Row 0 opens the user's own info page, and later rows map
 * through the fragment's menuItems by their type. Targets start through
 * CommonUtils.startActivityThrottled; the authentication case may instead show a bind dialog, and
 * unknown types do nothing.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.Account_Management_New_One_Activity;
import com.tornerio.ui.BindVerifySmsActivity;
import com.tornerio.ui.ExtensionCenterActivity;
import com.tornerio.ui.NewPersionAutoManagerActivity;
import com.tornerio.ui.WShopWebActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.ui.navigationDrawer.NavigationDrawerItem;
import com.tornerio.ui.titlebar.CompanyAccountSetupActivity;
import com.tornerio.ui.titlebar.MyCollectionActivity;
import com.tornerio.ui.titlebar.MyInfomationActivity;
import com.tornerio.ui.titlebar.MyInfosetupActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.PreferenceUtils;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

/**
 * 个人中心 item点击监听
 */
class MyUserInfoItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MyUserInfoFragment fragment;

    MyUserInfoItemClickListener(MyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {


        // The login check comes before any position test, so every row, including row 0, leads to
        // LoginNewActivity while logged out; that screen is started directly, not throttled.
        if (!MChatApplication.getInstance().isLogin) {
            Intent intent = new Intent(fragment.getActivity(), LoginNewActivity.class);
            fragment.startActivity(intent);
            return;
        }
        if (pos == 0) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), MyInfomationActivity.class);
            intent.putExtra("args", "setting");
            intent.putExtra("backgroundImg", CurrentUser.getInstance().backgroundImg);
            CommonUtils.startActivityThrottled(fragment.getActivity(), intent);

        } else if (pos > 0) {
            // Menu rows sit one position after the list start, because position 0 is handled
            // above: for example pos 3 reads menuItems index 2. A negative pos matches neither
            // branch and nothing happens.
            NavigationDrawerItem item = fragment.menuItems.get(pos - 1);
            Intent intent = new Intent();
            switch (item.type) {
                case Authentication:{
                    // When isSendApplication holds a value, it is passed on as type along with
                    // isRefuseStr; only when it is empty does the tempValue1 check decide the next
                    // step.
                    String isSendApplication = MChatApplication.getInstance().isSendApplication;
                    if (StringUtils.isNotEmpty(isSendApplication)) {
                        intent.setClass(fragment.getActivity(), NewPersionAutoManagerActivity.class);
                        intent.putExtra("type", isSendApplication);
                        intent.putExtra("contStr", MChatApplication.getInstance().isRefuseStr);
                    } else {
                        // tempValue1 equal to "1" leads to SMS verification with the stored mobile
                        // phone. Any other value shows the fragment's bind dialog and returns
                        // without starting an activity. tempValue1 must not be null here, since
                        // equals is called on it.
                        if (CurrentUser.getInstance().tempValue1.equals("1")) {
                            intent.setClass(fragment.getActivity(), BindVerifySmsActivity.class);
                            intent.putExtra("NotGoMain", true);
                            intent.putExtra("phones", CurrentUser.getInstance().mobilePhone);
                            intent.putExtra("userName", "");
                            intent.putExtra("isFrom", "myUserInfoAuto");
                        } else {
                            fragment.showBindDialog();
                            return;
                        }
                    }
                    break;
                }
                case mySettings:
                    intent.setClass(fragment.getActivity(), MyInfosetupActivity.class);
                    break;
                case myCollection:
                    intent.setClass(fragment.getActivity(), MyCollectionActivity.class);
                    break;
                case myAccount:
                    intent.setClass(fragment.getActivity(), Account_Management_New_One_Activity.class);
                    // Opening the account screen first sets the showRedIcon preference to false.
                    PreferenceUtils.getInstance().putBoolean("showRedIcon", false);
                    break;
                case extensionCenter:
                    intent.setClass(fragment.getActivity(), ExtensionCenterActivity.class);
                    break;
                case companySetting:
                    intent.setClass(fragment.getActivity(), CompanyAccountSetupActivity.class);
                    break;
                case myWshop:
                    // The preview URL starts as the stored WShopPreviewUrl preference. It is
                    // replaced by the cached WShop response's preview URL whenever that response
                    // and its types exist.
                    String wshopPreviewUrl = PreferenceUtils.getInstance().getString("WShopPreviewUrl", "");
                    if (MChatApplication.getInstance().mWShopResponse != null && MChatApplication.getInstance().mWShopResponse.getTypes() != null) {
                        wshopPreviewUrl = MChatApplication.getInstance().mWShopResponse.getTypes().getPreviewUrl();
                    }
                    intent.setClass(fragment.getActivity(), WShopWebActivity.class);
                    // UserCustomerId is joined with "&", so the base URL needs to already carry a
                    // query string.
                    intent.putExtra("url", wshopPreviewUrl + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                    break;
                // Any other item type returns without starting anything.
                default:
                    return;
            }
            CommonUtils.startActivityThrottled(fragment.getActivity(), intent);
        }
    }
}

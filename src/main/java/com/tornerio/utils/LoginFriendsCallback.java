/*
 * Handles the friend-list response after a login, reading activity, listener, settings editor,
 * user detail and autoLogin flag from the AccountUtils host. On error it shows a timeout toast. On
 * success it confirms the login, replaces the stored friends with the received list, and saves a
 * setting. It then opens the main screen or the account-binding screen depending on TempValue1,
 * and finally finishes the login activity.
 */
package com.tornerio.utils;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.ui.BindAccountActivity;
import com.tornerio.ui.MainActivity;
import com.tornerio.ui.MessageFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.db.FriendDBManager;

import java.util.List;

class LoginFriendsCallback extends ResponseCallback<List<Friend>> {
	final AccountUtils host;
	LoginFriendsCallback(AccountUtils host){
		this.host = host;
	}
    @Override
    public void onError() {
        Toast.makeText(host.activity,
                R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(List<Friend> result) {
        host.loginListener.onConfirmResult(true);
        if (FriendDBManager.getManager() != null) {
            // The old list is cleared before the result is checked, so a null or empty result
            // leaves no stored friends.
            FriendDBManager.getManager().delFriendList();
        }
        if (result != null && result.size() > 0) {

            // Copies each server field into its display field, e.g. UserCustomerName into account,
            // before saving.
            for (Friend fri : result) {
                fri.account = fri.UserCustomerName;
                fri.icon = fri.HeadImg;
                fri.name = fri.niName;
                fri.motto = fri.BackName;
            }

            if (FriendDBManager.getManager() != null) {
                FriendDBManager.getManager().saveFriends(result);
            }
        }

        MChatApplication.getInstance().mIsFriendRefresh = true;

        host.settingsEditor.putString("guanbi", "1");
        host.settingsEditor.commit();
        host.loginListener.dismiss();

        // A null TempValue1 takes the else branch, because "1".equals(null) is false.
        if ("1".equals(host.userDetail.TempValue1)) {
            //可以登录到手机端
            MessageFragment.needRefresh = true;
            AppState.justLoggedIn = true;
            host.settingsEditor.remove("password");
            host.settingsEditor.commit();
            // When autoLogin is true, no screen is started here.
            if (!host.autoLogin) {

				/*
				 * 进入主界面
				 */
                Intent intent = new Intent(host.activity, MainActivity.class);
                host.activity.startActivity(intent);
            }
        } else {
            //否则进入绑定账号页面
            Intent intent = new Intent(host.activity,
                    BindAccountActivity.class);
            intent.putExtra("NotGoMain", host.autoLogin);
            intent.putExtra("types", "2");
            intent.putExtra("mobilePhone",
                    "");
            host.activity.startActivity(intent);
        }
        // Runs after either branch.
        MChatApplication.finishLoginActivity();
    }

}

/*
 * Main-thread handler for the industry registration flow, dispatching on msg.what. Code 9002
 * fetches the industry list, and 6600 resets LastCode and runs the activity's LoginTask. Code 100
 * completes registration: it clears old chat data, logs out any previous account, stores and logs
 * in the new user, then leaves for the main screen. The timeout and 660x error codes dismiss the
 * progress dialog and show a message, and 6602 also closes the activity.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.AccountUtils;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.PreferenceUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.DongTanDBManager;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.UserDBManager;

class RegisterHandler extends Handler {
    final RegisterIndustryActivity activity;

    RegisterHandler(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(activity.mContext, R.string.text29, Toast.LENGTH_SHORT).show();
                // Puts the registered password into the activity's preference editor under
                // "password".
                activity.editor.putString("password", activity.registerParams.get("Pwd"));
                User user = UserDBManager.getManager().getCurrentUser();
                // Local moments and groups are wiped only when a stored user with an account
                // already exists, so the previous account's data is not kept for the new one.
                if (user != null && user.account != null) {
                    DongTanDBManager.getManager().deleteAll();
                    GroupDBManager.getManager().deleteAll();
                }


                // Any previous session is logged out before the new user record is built.
                if (MChatApplication.getInstance().isLogin) {
                    AccountUtils.logout(activity, false);
                }

                PreferenceUtils.getInstance().putString("lastAccount", activity.registerParams.get("UserCustomerName"));
                // The new user's account and name are both the registered UserCustomerName, and
                // motto is a fixed placeholder value.
                user = new User();

                user.account = activity.registerParams.get("UserCustomerName");
                user.name = activity.registerParams.get("UserCustomerName");
                CurrentUser.getInstance().company = AppConfig.getInstance().params.get("CompanyName");
                user.motto = "abc";
                user.password = activity.registerParams.get("Pwd");

                // The user is inserted first, then passed to updateLoginStateAll.
                UserDBManager.getManager().insert(user);

                UserDBManager.getManager().updateLoginStateAll(user);

                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // Global flags mark the account as changed and the message list as needing refresh
                // before doLogin runs with the new user.
                MChatApplication.getInstance().isLogin = true;
                MessageFragment.needRefresh = true;
                AppState.accountChanged = true;
                MChatApplication.getInstance().doLogin(user);
                // Records in the settings preferences that this is not a third-party login, and
                // commits right away.
                SharedPreferences.Editor edit = activity.getSharedPreferences("settings",
                        Context.MODE_PRIVATE).edit();
                edit.putBoolean("isLoginThirdParty", false);
                edit.putString("guanbi", "1");
                edit.commit();
                // The main screen opens unless isNotGoMain is set. In both cases this activity and
                // the login activity are finished.
                if (!MChatApplication.getInstance().isNotGoMain
                ) {
                    Intent intent12 = new Intent(
                            activity,
                            MainActivity.class);
                    activity.startActivity(intent12);
                }
                activity.finish();
                MChatApplication.getInstance().finishLoginActivity();
                break;

            case HandlerConstant.CONNECT_TIME_OUT:
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.showMessage(activity.mContext.getResources().getString(R.string.connect_timeout_text));
                break;
            case 9002:
                // Requests the big-industry list. The callback receives this handler.
                String url = ApiUrls.o2oServiceUrl + "?Method=GetO2OBigIndustry";
                HttpRequestManager.getInstance().getText(url, new RegisterIndustryCallback(this));
                break;
            case 6600:
                // LastCode is reset to "0" and committed before the login task starts.
                SharedPreferences.Editor editor = activity.getSharedPreferences("settings",
                        Context.MODE_PRIVATE).edit();
                editor.putString("LastCode", "0");
                editor.commit();
                activity.new LoginTask().execute(null, null, null);

                break;
            case 6602:
                // msg.obj must be the error text as a String, or the cast fails.
                String error = (String) msg.obj;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity.mContext, error, Toast.LENGTH_SHORT).show();
                activity.finish();

                break;
            case 6604:
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.showMessage(activity.mContext.getResources().getString(R.string.text34));
                break;
            // These three codes share one path, where msg.obj carries the message text to show.
            case 6601:
            case 6605:
            case 6606:
                String msgs = (String) msg.obj;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.showMessage(msgs);
                break;
        }

    }
}

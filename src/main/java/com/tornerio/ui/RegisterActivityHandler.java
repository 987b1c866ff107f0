/*
 * Applies the results of the registration screen's background work on the UI thread, keyed by
 * msg.what. Most cases reset the verify code button, close the wait dialog if it is showing and
 * show a toast. Code 6600 starts a login task, and code 6602 sends the user to the login screen.
 * GET_LOGIN_REASULT completes sign-in: it clears the previous user's local tables, stores the new
 * account as the current user, sets app-wide refresh flags, opens MainActivity and closes this
 * screen and the login screen.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.ui.login.LoginNewActivity;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.DongTanDBManager;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.PurchaseDBManager;
import com.galvanix.ichat.db.UserDBManager;

class RegisterActivityHandler extends Handler {

    final RegisterActivity activity;

    RegisterActivityHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6600:

                // The button is reset first, whatever the login task later reports.
                activity.resetVerifyCodeButton();
                SharedPreferences settings = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // LastCode is stored as "0" in the shared settings file before the login task
                // starts.
                editor.putString("LastCode", "0");
                editor.apply();
                // LoginAsyncTask is an inner class, so it is created through the activity
                // instance. All three of its arguments are null.
                activity.new LoginAsyncTask().execute(null, null, null);

                break;

            case 6601:
                activity.resetVerifyCodeButton();
                // Checking for null and isShowing means dismiss is called only on a dialog that is
                // on screen.
                if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
                    activity.waitDialog.dismiss();
                }
                Toast.makeText(activity.mContext, R.string.text30, Toast.LENGTH_SHORT).show();
                break;
            case RegisterActivity.GET_LOGIN_REASULT:
                // 注册成功
                Toast.makeText(activity.mContext, R.string.text29, Toast.LENGTH_SHORT).show();
                activity.settingsEditor.putString("password", activity.registerParams.get("Pwd"));
                // The current user is read before the new one is inserted, so the deletes below
                // act on data left by the account signed in before.
                User currentUser = UserDBManager.getManager().getCurrentUser();
                if (currentUser != null && currentUser.account != null) {
                    // The three tables are emptied only when a previous user with an account
                    // exists.
                    DongTanDBManager.getManager().deleteAll();
                    GroupDBManager.getManager().deleteAll();
                    PurchaseDBManager.getManager().deleteAll();//清除发布过的采购
                }
                // lastAccount and the new user's account both take the phone number.
                PreferenceUtils.getInstance().putString("lastAccount", activity.phoneNumber);
                User u = new User();
                u.account = activity.phoneNumber;
                // The name comes from the username field, with outer spaces trimmed.
                u.name = activity.usernameEdit.getText().toString().trim();
                // The company comes from AppConfig params, not from this screen's input.
                CurrentUser.getInstance().company = AppConfig.getInstance().params.get("CompanyName");
                u.motto = "abc";
                u.password = activity.registerParams.get("Pwd");
                // The insert comes before updateLoginStateAll, which is given the same User
                // object.
                UserDBManager.getManager().insert(u);
                UserDBManager.getManager().updateLoginStateAll(u);

                if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
                    activity.waitDialog.dismiss();
                }
                // These static flags are set before MainActivity starts, so it can already see
                // them.
                MChatApplication.getInstance().isLogin = true;
                MessageFragment.needRefresh = true;
                AppState.refreshAfterLogin = true;
                Intent intent = new Intent(activity, MainActivity.class);
                SharedPreferences settings1 = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor settingsEditor = settings1.edit();
                settingsEditor.putBoolean("isLoginThirdParty", activity.isThirdPartyLogin);
                settingsEditor.putString("guanbi", "1");
                // apply() updates the in-memory settings at once, so MainActivity can read
                // isLoginThirdParty and guanbi as soon as it starts.
                settingsEditor.apply();
                activity.startActivity(intent);
                // finish() closes this screen, and finishLoginActivity is called right after.
                activity.finish();
                MChatApplication.finishLoginActivity();

                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                //访问服务器超时
                activity.resetVerifyCodeButton();
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();

                break;
            case 6602:
                activity.resetVerifyCodeButton();
                if (activity.waitDialog != null && activity.waitDialog.isShowing())
                    activity.waitDialog.dismiss();
                Toast.makeText(activity.mContext, R.string.text31, Toast.LENGTH_SHORT).show();
                //跳到登录
                Intent login = new Intent(activity, LoginNewActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on the login intent before this screen finishes.
                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(login);
                activity.finish();
                break;
            // Cases 6604, 6605 and 6606 differ only in their toast text.
            case 6604:
                activity.resetVerifyCodeButton();
                if (activity.waitDialog != null && activity.waitDialog.isShowing())
                    activity.waitDialog.dismiss();
                Toast.makeText(activity.mContext, R.string.text34, Toast.LENGTH_SHORT).show();
                break;
            case 6605:
                activity.resetVerifyCodeButton();
                if (activity.waitDialog != null && activity.waitDialog.isShowing())
                    activity.waitDialog.dismiss();
                Toast.makeText(activity.mContext, R.string.text33, Toast.LENGTH_SHORT).show();
                break;
            case 6606:
                activity.resetVerifyCodeButton();
                if (activity.waitDialog != null && activity.waitDialog.isShowing())
                    activity.waitDialog.dismiss();
                Toast.makeText(activity.mContext, R.string.text32, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

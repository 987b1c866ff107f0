/*
 * Returns the user to the login screen when a dialog button is clicked. It closes the login
 * activities through the application, starts LoginNewActivity and finishes the activity held by
 * the callback.
 */
package com.tornerio.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.tornerio.ui.login.LoginNewActivity;
import com.galvanix.ichat.app.MChatApplication;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
   final ForgetPwdCallback host;

   LogoutDialogClickListener(ForgetPwdCallback host) {
      this.host = host;
   }

   /**
    * The button id in which is not checked, so every button of the dialog leads to the login
    * screen.
    */
   public void onClick(DialogInterface dialog, int which) {
      MChatApplication.getInstance();
      MChatApplication.finishLoginActivity();
      Intent intent = new Intent(this.host.activity, LoginNewActivity.class);
      this.host.activity.startActivity(intent);
      this.host.activity.finish();
   }
}

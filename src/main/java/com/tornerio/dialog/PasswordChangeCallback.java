/*
 * Handles the server reply to a password change sent from UpdatePasswordDialog. Only a reply of
 * exactly "1" counts as success. On success the trimmed new password is stored as an MD5 hash
 * through the dialog's settings editor and as the trimmed text on the current user record; then a
 * toast shows, the keyboard hides and the dialog closes. Any other reply shows a failure toast and
 * leaves the dialog open.
 */
package com.tornerio.dialog;

import android.widget.Toast;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Md5Util;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;

class PasswordChangeCallback extends ResponseCallback<String> {
    final UpdatePasswordDialog owner;

    PasswordChangeCallback(UpdatePasswordDialog updatePasswordDialog) {
        owner = updatePasswordDialog;
    }

    @Override
    public void onError() {
        String text = owner.context.getResources().getString(R.string.connect_timeout_text);
        Toast.makeText(owner.context, text,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String responseData) {
        if ("1".equals(responseData)) {
            // The text is read from the edit field when the reply arrives, so both stores get
            // whatever the field holds at that moment.
            owner.settingsEditor.putString("passwordString", Md5Util.md5(owner.newPasswordEdit.getText().toString().trim()));
            owner.settingsEditor.commit();

            // The current user record is loaded, changed in memory and then written back through
            // update.
            User user = UserDBManager.getManager().getCurrentUser();
            user.password = owner.newPasswordEdit.getText().toString().trim();
            UserDBManager.getManager().update(user);
            String text = owner.context.getResources().getString(R.string.text39);
            Toast.makeText(owner.context, text, Toast.LENGTH_SHORT).show();

            CommonUtils.hideKeyboardIfActive(owner.context, owner.newPasswordEdit);
            owner.dismiss();
        } else {
            String text = owner.context.getResources().getString(R.string.text40);
            Toast.makeText(owner.context, text, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Receives the phone-number look-up for BindIphoneActivity, closes its loading dialog either way,
 * and on network errors shows a timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.BindBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Reply to the SearchUser look-up of a phone number: the users found under it (none when the
 * number is new) go to the activity, which picks the next step.
 */
class BindIphoneCallback extends ResponseCallback<BindBean> {

    final BindIphoneActivity activity;

    BindIphoneCallback(BindIphoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BindBean bean) {
        // The dialog is dismissed only while it is showing, so one that is already closed is left
        // alone.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // users is cleared even when the reply is null or has no user list. onPhoneChecked
        // therefore always gets this look-up's users, possibly none, and never a previous
        // look-up's.
        activity.users.clear();
        if (bean != null && bean.getTypes() != null && bean.getTypes().getUsers() != null) {
            activity.users.addAll(bean.getTypes().getUsers());
        }
        activity.onPhoneChecked(activity.users);
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}

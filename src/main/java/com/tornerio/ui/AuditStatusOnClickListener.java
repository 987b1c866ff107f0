/*
 * On a tap, opens PersonAuthenticationActivity from the audit status screen and passes the current
 * user's mobile phone as the "phone" extra. The start goes through
 * CommonUtils.startActivityThrottled rather than a direct startActivity call.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;

class AuditStatusOnClickListener implements View.OnClickListener {
    final AuditStatusActivity activity;

    AuditStatusOnClickListener(AuditStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PersonAuthenticationActivity.class);
        intent.putExtra("phone", CurrentUser.getInstance().mobilePhone);
        CommonUtils.startActivityThrottled(activity, intent);
    }
}

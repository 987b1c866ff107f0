/*
 * Opens the business contact search from BusinessFragment for a logged-in user, and shows the
 * login dialog for anyone else.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

class BusinessSearchClickListener implements View.OnClickListener {
    final BusinessFragment fragment;

    BusinessSearchClickListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(fragment.getActivity());
        } else {
            Intent intent = new Intent(fragment.getActivity(), SearchBusinessContactActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, a search activity already in the task is brought back
            // and the activities above it are closed, instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
        }
    }
}

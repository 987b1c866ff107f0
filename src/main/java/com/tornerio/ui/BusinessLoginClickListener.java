/*
 * Opens LoginNewActivity on click, building the Intent from the BusinessFragment's host activity
 * and starting it through the fragment itself.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.login.LoginNewActivity;

class BusinessLoginClickListener implements View.OnClickListener {

    final BusinessFragment fragment;

    BusinessLoginClickListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), LoginNewActivity.class);
        fragment.startActivity(intent);
    }
}

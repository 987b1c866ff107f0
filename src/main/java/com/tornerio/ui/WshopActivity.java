/*
 * Hosts a WshopingManageFragment, placed into fragment_container in onCreate, plus a back button
 * that finishes the activity. Activity results are forwarded to that fragment only when their
 * result code is 64.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.ui.fragment.WshopingManageFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class WshopActivity extends CommonBaseActivity implements View.OnClickListener {
    private WshopingManageFragment manageFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, RESULT_OK included, stop after the base handling.
        if (resultCode == 64) {
            manageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wshop);
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        // The fragment is kept in a field so onActivityResult forwards to the same instance that
        // was placed in the container.
        manageFragment = new WshopingManageFragment();
        CommonUtils.replaceFragment(R.id.fragment_container, this, manageFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

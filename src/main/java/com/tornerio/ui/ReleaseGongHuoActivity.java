/*
 * Hosts the supply-release form in fragment_container, reusing the purchase screen's layout. It
 * picks the fragment from the "strType" extra: "666", "888", "777" and "999" select the MT, SL, ZG
 * and HG supply fragments. onCreate builds the view, inserts the fragment, then wires the back
 * arrow to finish the activity.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tornerio.ui.fragment.BulkHGSupplyCommodityFragment;
import com.tornerio.ui.fragment.BulkMTSupplyCommodityFragment;
import com.tornerio.ui.fragment.BulkSLSupplyCommodityFragment;
import com.tornerio.ui.fragment.BulkZGSupplyCommodityFragment;
import com.tornerio.ui.fragment.SearchBaseFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class ReleaseGongHuoActivity extends CommonBaseActivity implements OnClickListener {

    private TextView titleText;
    /**
     * Typed as SearchBaseFragment so that any of the four supply fragments can be held and handed
     * to replaceFragment.
     */
    private SearchBaseFragment fragment;
    private String strType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_caigou);

        initView();
        bindListeners();
    }

    private void initView() {

        strType = getIntent().getStringExtra("strType");

        titleText = (TextView) findViewById(R.id.title_mid_tv);
        titleText.setText("发布供货");

        // The "strType" extra must be present, because equals is called on it directly.
        if (strType.equals("666")) {
            fragment = new BulkMTSupplyCommodityFragment();
        } else if (strType.equals("888")) {
            fragment = new BulkSLSupplyCommodityFragment();
        } else if (strType.equals("777")) {
            fragment = new BulkZGSupplyCommodityFragment();
        } else if (strType.equals("999")) {
            fragment = new BulkHGSupplyCommodityFragment();

        }
        // The chosen fragment replaces whatever fragment_container holds; the chain above has no
        // branch for codes other than the four listed.
        CommonUtils.replaceFragment(R.id.fragment_container, this, fragment);
    }

    private void bindListeners() {

        findViewById(R.id.title_left_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }
}

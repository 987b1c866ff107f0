/*
 * Shows a list of company types for the user to pick from. After setContentView, ButterKnife binds
 * the view fields; initViews then sets the header text, reads the comtype.json asset line by line
 * through CommonUtils.readAssetLines, and hands those entries to SelectCompanyStateAdapter on the
 * recycler view.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornerio.utils.CommonUtils;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class SelectCompanyStateActivity extends CommonBaseActivity {
    private ArrayList<String> categories = new ArrayList<String>();

    SoleRecyclerView typeListview;
    MyTextView titleRightTv;
    ImageView imageViewBack;
    MyTextView backName;

    String companyName = "";
    private void initViews() {
        companyName = getIntent().getStringExtra("Cname");
        backName.setText("选择公司类型");

        categories = CommonUtils.readAssetLines(this, "comtype.json");
        typeListview.setAdapter(new SelectCompanyStateAdapter(this, this, R.layout.sky_eye_listview_item_layout, categories));
    }

    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.type_company_popup);
        // initViews uses backName and typeListview, so the ButterKnife binding has to run first.
        ButterKnife.bind(this);
        initViews();
    }
}

/*
 * Screen with a back arrow, the middle industry name as its title, and a ProductIndustyFragment
 * filling fragment_container. onCreate reads the intent extras, builds the fragment from the
 * parsed middle-industry id, and then marks the fragment visible.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerio.ui.fragment.ProductIndustyFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * The products on sale in one middle industry, opened from a hot product on the home screen
 * (HomeActivity): extras "MidIndustryID" and "MidIndustryName" (and "IndustryID", the big
 * industry). The list is ProductIndustyFragment for that middle industry.
 */
public class NewFindProductsIsSalesActivity extends CommonBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_find_products_is_sales);
        findViewById(R.id.imageView_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.back_name)).setText(getIntent().getStringExtra("MidIndustryName"));

        String midIndustryId = getIntent().getStringExtra("MidIndustryID");
        // A missing or empty id becomes 0. A non-numeric string makes parseInt throw
        // NumberFormatException, so onCreate does not complete.
        int id = TextUtils.isEmpty(midIndustryId) ? 0 : Integer.parseInt(midIndustryId);
        // No search term: the fragment lists the industry's products once it is marked visible.
        ProductIndustyFragment fragment = ProductIndustyFragment.newInstance(id, null);
        CommonUtils.replaceFragment(R.id.fragment_container, this, fragment);
        fragment.setUserVisibleHint(true);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so no other id reaches this check.
        if (v.getId() == R.id.imageView_back) {
            finish();
        }
    }
}

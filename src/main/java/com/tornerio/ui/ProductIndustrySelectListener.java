/*
 * Click handler for the industry list in SearchProductActivity. It reads the ProductIndustry at
 * the clicked position and copies its big, mid and small industry ids and names into the
 * activity's fields, then marks that row as selected in the activity's adapter. The mid-level id
 * goes into subIndustryId.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.ProductIndustry;

class ProductIndustrySelectListener implements AdapterView.OnItemClickListener {
    final SearchProductActivity activity;

    ProductIndustrySelectListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductIndustry industry = (ProductIndustry) parent.getItemAtPosition(position);

        activity.bigIndustryId = industry.getBigIndustryId();
        activity.bigIndustryName=industry.getBigIndustryName();
        activity.subIndustryId = industry.getMidIndustryId();
        activity.midIndustryName=industry.getMidIndustryName();
        activity.smallIndustryId = industry.getSmallIndustryId();
        activity.smallIndustryName = industry.getSmallIndustryName();
        //标识选中的行业
        activity.productAdapter.setSelectedPosition(position);
    }
}

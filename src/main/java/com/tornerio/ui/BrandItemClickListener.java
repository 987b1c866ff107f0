/*
 * Opens the hot-product screen for the brand tapped in a list owned by
 * SelectBottomItemIndustryActivity, forwarding that activity's big industry id, its lot and lat
 * values, and the tapped brand's name.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {

    final SelectBottomItemIndustryActivity activity;

    BrandItemClickListener(SelectBottomItemIndustryActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView , View view, int position, long id){
        Intent intent= new Intent();
        intent.setClass(this.activity.mContext, HotProductActivity.class);
        intent.putExtra("BigIndustryId", this.activity.bigIndustryId);
        // The position indexes brandList directly, so the list must hold the same items in the
        // same order as the adapter behind the tapped view. The brand is passed by name only, with
        // brandID sent empty and fromGvHotBrand set to 1.
        intent.putExtra("brandName", this.activity.brandList.get(position).getBrandname());
        intent.putExtra("brandID", "");
        intent.putExtra("fromGvHotBrand", 1);
        intent.putExtra("lot",this.activity.lot);
        intent.putExtra("lat",this.activity.lat);
        this.activity.startActivity(intent);
    }
}

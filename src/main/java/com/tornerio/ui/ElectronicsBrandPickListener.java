/*
 * When a brand is picked, its name is shown in orange, its CID becomes the ChangShangID request
 * parameter, and the products are reloaded.
 */
package com.tornerio.ui;

import android.view.View;

import app.popup.BrandPickerPopup;
import com.tornerio.bean.ElectronicsBrandBean;
import com.example.ui.R;

class ElectronicsBrandPickListener implements BrandPickerPopup.BrandSelectListener {
    final DianziProductActivity activity;

    ElectronicsBrandPickListener(DianziProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrandSelected(ElectronicsBrandBean bean, View text) {
        activity.brandText.setText(bean.getChangShangName());
        // Setting pageIndex to 1 and previousTotal to 0 makes the reload start from the first
        // page.
        activity.pageIndex = 1;
        activity.productList.setPreviousTotal(0);
        activity.params.put("ChangShangID", "" + bean.getCID());
        activity.brandText.setTextColor(activity.getResources().getColor(R.color.orange));
        activity.loadProducts();
    }
}

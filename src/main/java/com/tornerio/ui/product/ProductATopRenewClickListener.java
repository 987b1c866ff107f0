/*
 * Opens NewProductATopRenewActivity for the item in the clicked row and passes the item's ProComID
 * as the extra "pId".
 */
package com.tornerio.ui.product;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.product.NewProductATopBean;
import com.tornerio.ui.NewProductATopRenewActivity;

/**
 * 一元置顶续费点击
 */
class ProductATopRenewClickListener implements View.OnClickListener {
    private final ProductATopAdapter adapter;
    private final NewProductATopBean.TypesBean.ListBean bean;

    ProductATopRenewClickListener(ProductATopAdapter adapter, NewProductATopBean.TypesBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        //一元置顶
        Intent toProductTopAdd =new Intent(adapter.activity, NewProductATopRenewActivity.class);
        // Concatenating with "" makes the extra a String, so the receiving screen must read it as
        // a string.
        toProductTopAdd.putExtra("pId",""+bean.getProComID());
        adapter.activity.startActivity(toProductTopAdd);
    }
}

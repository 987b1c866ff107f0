/*
 * Opens a web page for one product when its view is clicked, starting ShowNetPagesActivity from
 * the context of the tag adapter's parent with the product's detail URL.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.ApplyBean;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

class ProductLinkClickListener implements View.OnClickListener {

    private final ProductTagAdapter holder;
    private final ApplyBean.ProductDataBean.ProductItemDataBean product;

    ProductLinkClickListener(ProductTagAdapter productTagAdapter, ApplyBean.ProductDataBean.ProductItemDataBean productItemDataBean) {

        this.holder=productTagAdapter;
        this.product=productItemDataBean;
    }

    @Override
    public void onClick(View v) {
        // go to the webview
        Intent intent = new Intent(holder.parent.context, ShowNetPagesActivity.class);
        // The URL is the detail base address with the product's app id appended directly, with no
        // separator added.
        intent.putExtra("url", ApiUrls.dianZiAppDetailUrl+product.getAppProductId());
        holder.parent.context.startActivity(intent);
    }
}

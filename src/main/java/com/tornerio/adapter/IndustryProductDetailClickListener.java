/*
 * Opens ShowNetPagesActivity for the product behind the tapped row: it builds the detail URL from
 * ApiUrls.productDetailUrl plus the bean's product and account ids, and it passes the name, image
 * and ids as extras; the bean is fixed when the listener is created, so each row's listener always
 * opens that row's product.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.IndustryProductBean;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

// 行业产品点击监听器，打开产品详情页
class IndustryProductDetailClickListener implements View.OnClickListener {
    final IndustryProductBean.TypesBean.DatalistBean bean;
    final IndustryProductAdapter adapter;
    IndustryProductDetailClickListener(IndustryProductAdapter adapter, IndustryProductBean.TypesBean.DatalistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        Intent it= new Intent(adapter.context, ShowNetPagesActivity.class);
        String url;
        // The link ends with an empty SoleUserId parameter.
        url = ApiUrls.productDetailUrl + "Method=GetProductDetail&" + "productId="+bean.getProductID()+"&SoleAccountId="+bean.getAccountID()+
                "&SoleUserId=";
        it.putExtra("url", url);
        // This listener always sets isO2OBulk to true.
        it.putExtra("isO2OBulk", true);
        it.putExtra("productName", bean.getProductName());
        // The ids are passed to the activity as strings, not ints.
        it.putExtra("AccountID", bean.getAccountID()+"");
        it.putExtra("ProductImage", bean.getProductImage());
        // ShangQingID carries the same product id that the URL sends as productId.
        it.putExtra("ShangQingID", bean.getProductID()+"");
        adapter.context.startActivity(it);
    }
}

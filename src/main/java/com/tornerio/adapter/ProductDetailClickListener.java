package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

class ProductDetailClickListener implements View.OnClickListener {
    final SearchProductAdapter owner;
    final Search_ALL_Bean.TypesBean.ProductBean itemEntity;

    ProductDetailClickListener(SearchProductAdapter searchAllAdapter, Search_ALL_Bean.TypesBean.ProductBean itemEntity) {
        this.owner = searchAllAdapter;
        this.itemEntity = itemEntity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.owner.activity, ShowNetPagesActivity.class);
        //详情
        String url = ApiUrls.o2oProductDetailUrl +
                "ProductId=" + itemEntity.getProductID() + "&SoleAccountId=" + itemEntity.getAccountID() + "&SoleUserId=";
        intent.putExtra("url", url);
        // Marks the detail page as opened from the product search list.
        intent.putExtra("isO2OBulk", true);
        intent.putExtra("productName", itemEntity.getProductName());
        // Numbers are turned into strings so the target reads all these extras as strings.
        intent.putExtra("AccountID", itemEntity.getAccountID() +"");
        intent.putExtra("ProductImage", itemEntity.getProductImage());
        intent.putExtra("ShangQingID", itemEntity.getProductID()+"");
        this.owner.owner.activity.startActivity(intent);
    }
}

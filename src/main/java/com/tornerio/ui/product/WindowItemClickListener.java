/*
 * Opens a product's page when a row of the window list is tapped. It takes that row's bean from
 * the activity's items and starts ShowNetPagesActivity with a url extra built from the product id.
 */
package com.tornerio.ui.product;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

class WindowItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final ProductWindowRecommendationActivity activity;
    WindowItemClickListener(ProductWindowRecommendationActivity pa){
        this.activity = pa;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, so the adapter's rows must stay in the same order as
        // items.
        NewProductManagerBean.TypesBean.ListBean bean = activity.items.get(position);

        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        // For product id 42 the url is ApiUrls.pdPrefixUrl followed by 42.htm.
        intent.putExtra("url",
                ApiUrls.pdPrefixUrl + bean.getProductID() + ".htm");
        activity.startActivity(intent);
    }
}

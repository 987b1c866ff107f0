/*
 * Opens an ordered product's detail page. The clicked adapter item is an OrderDetailsBean. Its
 * product ID and the current user's customer ID are appended to the product detail URL, which
 * ShowNetPagesActivity then shows.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.OrderDetailResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;

class OrderProductItemClickListener implements AdapterView.OnItemClickListener {
    final OrderDetailActivity activity;

    OrderProductItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderDetailResponse.TypesBean.OrderInfoBean.OrderDetailsBean orderProduct = (OrderDetailResponse.TypesBean.OrderInfoBean
                .OrderDetailsBean) parent.getItemAtPosition(position);

        Intent i = new Intent(activity.mContext, ShowNetPagesActivity.class);
        // The product ID is appended directly, so productDetailUrl must end right where an ID
        // value goes, e.g. "...ProductID=" followed by the ID.
        String url = ApiUrls.productDetailUrl + orderProduct.getProductID() + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        i.putExtra("url", url);
        activity.mContext.startActivity(i);
    }
}

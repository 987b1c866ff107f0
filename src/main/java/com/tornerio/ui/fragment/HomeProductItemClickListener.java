/*
 * Opens the detail page of a tapped hot product in ShowNetPagesActivity. It reads the row from
 * HomeActivity.hotBrandList by the clicked position, so that list must match the adapter's order.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

//点击热品推荐listViewItem Listener
class HomeProductItemClickListener implements AdapterView.OnItemClickListener{

    final HomeActivity activity;

    HomeProductItemClickListener(HomeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity.getContext(), ShowNetPagesActivity.class);
        // For ProductID 12 and AccountID 34, the url ends with
        // ProductId=12&SoleAccountId=34&SoleUserId=, which leaves SoleUserId empty.
        intent.putExtra("url", ApiUrls.o2oProductDetailUrl + "ProductId=" + activity.hotBrandList.get(i).getProductID() + "&SoleAccountId=" + activity.hotBrandList.get(i).getAccountID() + "&SoleUserId=");
        intent.putExtra("isO2OBulk", true);
        intent.putExtra("productName", activity.hotBrandList.get(i).getProductName());
        // Appending an empty string turns the numeric ids into String extras.
        intent.putExtra("AccountID", activity.hotBrandList.get(i).getAccountID() + "");
        intent.putExtra("ProductImage", activity.hotBrandList.get(i).getProductImage());
        intent.putExtra("ShangQingID", activity.hotBrandList.get(i).getProductID() + "");
        activity.startActivity(intent);

    }
}

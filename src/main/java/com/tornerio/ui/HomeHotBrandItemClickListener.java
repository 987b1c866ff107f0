/*
 * Click listener for the hot-brand list of HomeFindProductFragment: it reads the tapped row from
 * the fragment's hotBrandList and opens ShowNetPagesActivity on that product's detail page,
 * passing the name, image and ids as extras.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.utils.ApiUrls;

class HomeHotBrandItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFindProductFragment fragment;

    HomeHotBrandItemClickListener(HomeFindProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The fragment's context is used, so the fragment must still be attached when the tap
        // arrives.
        Intent intent = new Intent(fragment.getContext(), ShowNetPagesActivity.class);
        // The URL ends with an empty SoleUserId value; AccountID and ShangQingID are turned into
        // strings by prefixing "".
        intent.putExtra("url", ApiUrls.productDetailUrl + "ProductId=" + fragment.hotBrandList.get(i).getProductID() + "&SoleAccountId="
                + fragment.hotBrandList.get(i).getAccountID() + "&SoleUserId=");
        // The list index i is used directly, so hotBrandList must match the adapter's rows.
        intent.putExtra("isO2OBulk", true);
        intent.putExtra("productName", fragment.hotBrandList.get(i).getProductName());
        intent.putExtra("AccountID", "" + fragment.hotBrandList.get(i).getAccountID());
        intent.putExtra("ProductImage", fragment.hotBrandList.get(i).getProductImage());
        intent.putExtra("ShangQingID", "" + fragment.hotBrandList.get(i).getProductID());
        fragment.startActivity(intent);

    }
}

/*
 * Handles a tap on a company product row, choosing by the list's purchaseId. An empty value opens
 * the product detail web page, "0" returns the product to the caller, and any other value submits
 * a bid on it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.O2OProductDispayBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.util.StringUtils;

class CompanyProductItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyProductList list;

    CompanyProductItemClickListener(CompanyProductList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int arg2,
                            long arg3) {

        O2OProductDispayBean.TypesBean.DatalistBean obj = (O2OProductDispayBean.TypesBean.DatalistBean) adapterView
                .getItemAtPosition(arg2);
        // A null row item is logged and ignored.
        if (obj == null) {
            Logger.e("yyc", "CompanyProductList map is null");
            return;
        }
        Intent intent = new Intent();
        String productName = obj.getProductName();
        // Concatenation turns the numeric product ID into a string for the extras and the URL.
        String productId = "" + obj.getProductID();
        String productImage = obj.getProductImage();
        obj.getPrice();


        // With an empty purchaseId the detail page opens on top of the list. Its URL is built from
        // the product ID and the list's accountId, with SoleUserId left empty.
        if (StringUtils.isEmpty(list.purchaseId)) {
            Intent newProductIntent = new Intent(list, ShowNetPagesActivity.class);
            newProductIntent.putExtra("isO2OBulk", true);
            newProductIntent.putExtra("productName", productName);
            newProductIntent.putExtra("AccountID", list.accountId);
            newProductIntent.putExtra("ProductImage", productImage);
            newProductIntent.putExtra("ShangQingID", productId);
            newProductIntent.putExtra("url", ApiUrls.o2oProductDetailUrl + "ProductId=" + productId + "&SoleAccountId=" + list.accountId + "&SoleUserId=");
            list.startActivity(newProductIntent);
            return;
        }
        if (list.purchaseId.equals("0")) {
            intent.putExtra("productName", productName);
            intent.putExtra("productImg", productImage);
            intent.putExtra("productid", productId);
            // Result code 4444 carries the name, image and ID back to the calling activity before
            // the list closes.
            list.setResult(4444, intent);
            list.finish();
        } else {
            // Any other purchaseId passes the whole item to submitBid and keeps the list open.
            list.submitBid(obj);
        }

    }
}

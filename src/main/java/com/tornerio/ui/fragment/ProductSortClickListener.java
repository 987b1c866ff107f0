/*
 * Drives sorting and opening of products in ProductIndustyFragment. A header click sets the
 * fragment's sortType, marks the chosen header with an arrow, and asks the fragment's handler to
 * reload from page 1. A row click opens the product detail page in ShowNetPagesActivity with the
 * product's data and a detail URL.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.ui.callback.ItemClickListener;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.response.ProductByMidIndustryResponse;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;

/**
 * Handles two kinds of clicks from the product list: a sort header click when flag is 0, and a
 * product row click when flag is 2. Any other flag is ignored.
 */
class ProductSortClickListener implements ItemClickListener {
    final ProductIndustyFragment fragment;

    ProductSortClickListener(ProductIndustyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i, Object obj, int flag) {
        if (flag == 0) {
            // Red up arrow marks the second state of a toggle ("price2", "xiaoliang2") and the red
            // down arrow the first; setBounds is needed because setCompoundDrawables draws nothing
            // without bounds.
            Drawable drawable = ContextCompat.getDrawable(fragment.getActivity(), R.drawable.product_manage_category_up_arrow_icon_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Drawable drawable2 = ContextCompat.getDrawable(fragment.getActivity(), R.drawable.product_manage_category_down_arrow_icon_red);
            drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Strips the arrow from headers recorded in textViews so that only the header picked
            // now can show one.
            for (TextView textView : fragment.textViews) {
                textView.setCompoundDrawables(null, null, null, null);
                fragment.textViews.remove(textView);
            }
            switch (view.getId()) {
                // New-product and synthesize headers both pick the default "zonghe" sort and get
                // no arrow.
                case R.id.sort_publish_new_product:
                case R.id.sort_publish_synthesize:
                    fragment.sortType = "zonghe";
                    break;
                case R.id.sort_publish_price:
                    TextView textView2 = (TextView) view;
                    fragment.textViews.add(textView2);
                    // Price toggles between two states: from "zonghe" a click gives "price1" with
                    // the down arrow, a second click "price2" with the up arrow, a third "price1"
                    // again.
                    if (fragment.sortType.equals("price1")) {
                        fragment.sortType = "price2";
                        textView2.setCompoundDrawables(null, null, drawable, null);
                        break;
                    } else {
                        fragment.sortType = "price1";
                        textView2.setCompoundDrawables(null, null, drawable2, null);
                        break;
                    }
                case R.id.sort_sale_volume:
                    TextView textView3 = (TextView) view;
                    fragment.textViews.add(textView3);
                    // Sales volume toggles the same way between "xiaoliang1" and "xiaoliang2";
                    // either value later makes ProductIndustyCallback show volumes.
                    if (fragment.sortType.equals("xiaoliang1")) {
                        fragment.sortType = "xiaoliang2";
                        textView3.setCompoundDrawables(null, null, drawable, null);
                        break;
                    } else {
                        fragment.sortType = "xiaoliang1";
                        textView3.setCompoundDrawables(null, null, drawable2, null);
                        break;
                    }
            }
            // isSearching is set here and cleared by ProductIndustyCallback when page 1 arrives;
            // pageIndex 1 makes that callback replace the list.
            fragment.isSearching = true;
            fragment.pageIndex = 1;
            fragment.handler.sendEmptyMessage(HandlerConstant.RESULT_GET_SECOND_INDUSTRY_PRODUCT);
        } else if (flag == 2) {
            Intent intent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
            // Position i indexes products directly, and on page 1 that list starts with the blank
            // placeholder ProductIndustyCallback inserts.
            ProductByMidIndustryResponse.TypesBean.ProductListBean innerItem = fragment.products.get(i);
            intent.putExtra("ProductImage", innerItem.getShangQingImg1());
            intent.putExtra("ProductName", innerItem.getShangQingTitle());
            intent.putExtra("ShangQingID", "" + innerItem.getShangQingID());
            intent.putExtra("ProductPrice", "" + innerItem.getPrice());
            intent.putExtra("isProductDetail", true);
            // Detail URL is productDetailUrl followed by the product id, then the owner's and the
            // signed-in user's customer ids as query parameters.
            intent.putExtra("url", ApiUrls.productDetailUrl + innerItem.getShangQingID() + "&UserCustomerId=" + innerItem.getUserCustomerId() + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
            fragment.getActivity().startActivity(intent);
        }
    }
}

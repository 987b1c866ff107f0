/*
 * Fills ProductIndustyFragment's product list one page at a time from the product-by-industry
 * response. Page 1 replaces the list and starts with a blank placeholder entry; later pages
 * append. A failed or empty reply shows the empty view on page 1, or ends a load-more; a network
 * error steps pageIndex back.
 */
package com.tornerio.ui.fragment;

import android.view.ViewGroup;

import com.tornerio.bean.response.ProductByMidIndustryResponse;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class ProductIndustyCallback extends ResponseCallback<ProductByMidIndustryResponse> {
    final ProductIndustyFragment fragment;

    ProductIndustyCallback(ProductIndustyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProductByMidIndustryResponse productByMidIndustryResponse) {
        // A null, failed or empty reply: page 1 shows the empty view, and a later page only tells
        // the recycler view loading is done, keeping pageIndex unchanged.
        if (productByMidIndustryResponse == null || !productByMidIndustryResponse.isIsSuccess() || productByMidIndustryResponse.getTypes() == null || productByMidIndustryResponse.getTypes().getProductList() == null || productByMidIndustryResponse.getTypes().getProductList().size() <= 0) {
            if (fragment.pageIndex == 1) {
                fragment.showEmptyView();
            } else if (fragment.isLoadingMore) {
                fragment.recyclerView.onDataLoaded(fragment.pageIndex);
            }
            return;
        }
        // A fresh first page drops old products and clears isSearching, which the sort click
        // listener sets.
        if (fragment.pageIndex == 1) {
            fragment.products.clear();
            fragment.isSearching = false;
        }
        if (productByMidIndustryResponse.getTypes() != null) {
            if (productByMidIndustryResponse.getTypes().getProductList().size() > 0) {
                fragment.emptyStub.setVisibility(ViewGroup.GONE);
                List<ProductByMidIndustryResponse.TypesBean.ProductListBean> productList = productByMidIndustryResponse.getTypes().getProductList();
                if (fragment.pageIndex == 1) {
                    // If the first product has an empty title, the whole page counts as empty;
                    // products was already cleared, so the refresh shows nothing.
                    if (!StringUtils.isNotEmpty(productList.get(0).getShangQingTitle())) {
                        fragment.adapter.notifyDataSetChanged();
                        fragment.showEmptyView();
                        return;
                    }
                    // empty entry at the top of the first page
                    productList.add(0, new ProductByMidIndustryResponse.TypesBean.ProductListBean());
                }
                fragment.products.addAll(productList);
                // Either sales-volume sort ("xiaoliang1" or "xiaoliang2") turns on the volume
                // display in the adapter.
                if (fragment.sortType.equals("xiaoliang1") || fragment.sortType.equals("xiaoliang2")) {
                    fragment.adapter.setShowVolume(true);
                }
                fragment.adapter.notifyDataSetChanged();
                // Only a load-more request reports completion to the recycler view.
                if (fragment.isLoadingMore) {
                    fragment.recyclerView.onDataLoaded(fragment.pageIndex);
                }
            } else if (fragment.pageIndex == 1) {
                fragment.adapter.notifyDataSetChanged();
                fragment.showEmptyView();
            } else if (fragment.isLoadingMore) {
                fragment.recyclerView.onDataLoaded(fragment.pageIndex);
            }
        }
    }

    @Override
    public void onError() {
        // Stepping back keeps the next load-more on the failed page: a failure on page 3 leaves
        // pageIndex 2, so the next request asks for 3 again; page 1 never goes below 1.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }
}

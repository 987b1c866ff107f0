/*
 * Applies a product search result to SearchByKeyGoodFragment. A fresh load clears the product list
 * and its parallel checked and flag lists, while a load-more (pending) appends to them. It then
 * extends the parallel lists, refreshes the adapter and reports pageIndex to the recycler view, or
 * switches to the empty layout when there is nothing to show. Network errors only show a toast.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.NewProductManageResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ProductManageCallback extends ResponseCallback<NewProductManageResponse> {
    private final SearchByKeyGoodFragment searchFragment;

    ProductManageCallback(SearchByKeyGoodFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onError() {
        Toast.makeText(searchFragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(NewProductManageResponse response) {
        // A null reply changes nothing, not even the empty layout; a reply with null types falls
        // through to the empty layout below.
        if (response != null) {
            if (response.getTypes() != null) {
                //是上拉加载更多，不能清除数据
                if (!searchFragment.pending) {
                    searchFragment.productList.clear();
                    searchFragment.checkedList.clear();
                    searchFragment.flagList.clear();
                }
                searchFragment.productList.addAll(response.getTypes());
                int size = searchFragment.productList.size();
                // A fresh load with no products reaches the empty layout below.
                if (size != 0) {
                    searchFragment.recyclerView.setVisibility(View.VISIBLE);
                    searchFragment.emptyLayout.setVisibility(View.GONE);
                    // When appending, this loop adds entries only for the new items, so checkedList
                    // and flagList keep the same length as productList. Example:
                    // 10 existing plus 10 new products gives 10 + 10 = 20 entries in each.
                    for (int i = searchFragment.checkedList.size(); i < size; i++) {
                        searchFragment.checkedList.add(false);
                        searchFragment.flagList.add(false);
                    }
                    searchFragment.productAdapter.notifyDataSetChanged();
                    // Called after the adapter refresh, telling the recycler view that page
                    // pageIndex has finished loading.
                    searchFragment.recyclerView.onDataLoaded(searchFragment.pageIndex);
                    return;
                }
            }
            searchFragment.recyclerView.setVisibility(View.GONE);
            searchFragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}

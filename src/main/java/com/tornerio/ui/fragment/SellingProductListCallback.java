/*
 * Applies a product list reply to ProductSellingFragment. The fragment's loadingMore flag decides
 * whether products is cleared first. After each non-null reply either the list or the empty layout
 * is shown, the activity's progress dialog is hidden and deselectAll runs. A null reply changes
 * nothing, and a failed request only shows a timeout toast.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.NewProductManageResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Loads the selling product list and rebuilds the per-row flags.
 */
class SellingProductListCallback extends ResponseCallback<NewProductManageResponse> {
    final ProductSellingFragment fragment;

    SellingProductListCallback(ProductSellingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NewProductManageResponse newProductManageResponse) {
        if (newProductManageResponse != null) {
            if (newProductManageResponse.getTypes() != null) {
                // When not loading more, the list is replaced. When loading more, new items are
                // appended.
                if (!fragment.loadingMore) {
                    fragment.products.clear();
                }
                // Both flag lists are rebuilt with one false per product, so their sizes always
                // match products.
                fragment.checkFlags.clear();
                fragment.selectionStates.clear();
                fragment.products.addAll(newProductManageResponse.getTypes());
                // Suppose 10 products are held. A load-more reply of 5 gives size 15, so each flag
                // list gets 15 entries, while a refresh reply of 5 gives 5.
                int size = fragment.products.size();
                if (size == 0) {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);

                    for (int i = 0; i < size; i++) {
                        fragment.checkFlags.add(false);
                        fragment.selectionStates.add(false);
                    }
                    fragment.adapter.notifyDataSetChanged();
                    fragment.recyclerView.onLoadComplete();
                    // The footer is shown after every non-empty reply.
                    fragment.recyclerView.showFooter();
                }
            } else {
                // A null types field is treated as empty. Only refreshComplete is called here.
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.recyclerView.onLoadComplete();
            }
            fragment.activity.hideProgressDialog();
            // Runs for every non-null reply, after any flag rebuild above.
            fragment.deselectAll();
        }
    }

    @Override
    public void onError() {
        // A failure leaves products, the flag lists and the progress dialog as they were.
        Toast.makeText(this.fragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the reply to a product change sent from the search screen. The adapter's dialog is
 * dismissed on every path. On success the current keyword is searched again, and a broadcast with
 * action "receiver_refresh_product_manage_data" is sent so receivers registered for that action
 * can reload; any other reply shows a failure toast.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class SearchRefreshCallback extends ResponseCallback<CommonResponse> {
    private final SearchByKeyGoodFragment searchFragment;

    SearchRefreshCallback(SearchByKeyGoodFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onError() {
        // Dismissing here too keeps the progress dialog from staying up after a network error.
        searchFragment.productAdapter.dismissDialog();
        Toast.makeText(searchFragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        searchFragment.productAdapter.dismissDialog();
        // Only ReturnCode "1" counts as success. Other codes leave the checked state untouched and
        // say that the change failed.
        if (response != null && "1".equals(response.ReturnCode)) {
            // Repeats the search for the current keyword, with empty strings for the other two
            // arguments, so the list shows the changed product.
            searchFragment.search(searchFragment.keyword, "", "");
            // Receivers must register for exactly this action string to be told to reload.
            Intent intent = new Intent("receiver_refresh_product_manage_data");
            searchFragment.activity.sendBroadcast(intent);
        } else {
            Toast.makeText(searchFragment.activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}

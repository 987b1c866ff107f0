/*
 * Handles a page of quotes for the supply chain list. It first dismisses the loading dialog. On
 * page 1 it either replaces the list or shows the empty view; on later pages it appends results. A
 * failed later page decrements pageIndex by one, so a failure on page 3 leaves it at 2.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.QuoteListResponse;
import com.tornerio.utils.ResponseCallback;

class NewSupplyChainAllCallback extends ResponseCallback<QuoteListResponse> {
    final NewSupplyChainAllActivity activity;

    NewSupplyChainAllCallback(NewSupplyChainAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuoteListResponse response) {
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if(response != null && response.isIsSuccess() && response.getTypes() != null && response.getTypes().getData() != null && response.getTypes().getData().size() > 0) {
            // Existing items are cleared only for page 1, so a refresh replaces the list while
            // later pages append to it.
            if(activity.quoteList != null && activity.quoteList.size() > 0 && activity.pageIndex == 1) {
                activity.quoteList.clear();
            }

            activity.lvSelectBottomItemIndustry.setVisibility(View.VISIBLE);
            activity.custom_empty_layout.setVisibility(View.GONE);
            activity.quoteList.addAll(response.getTypes().getData());
            activity.updateListAdapter();
            activity.lvSelectBottomItemIndustry.notifyLoadFinish();
        } else {
            // An empty later page keeps the loaded items and only hides the footer; an empty first
            // page replaces the list with the empty view.
            if(activity.pageIndex == 1) {
                activity.custom_empty_layout.setVisibility(View.VISIBLE);
                activity.lvSelectBottomItemIndustry.setVisibility(View.GONE);
            }

            activity.lvSelectBottomItemIndustry.hideFooter();
        }

    }

    @Override
    public void onError() {
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if(activity.pageIndex == 1) {
            activity.custom_empty_layout.setVisibility(View.VISIBLE);
            activity.lvSelectBottomItemIndustry.setVisibility(View.GONE);
        } else {
            activity.pageIndex--;
        }
        activity.lvSelectBottomItemIndustry.notifyLoadFinish();

    }
}

package com.tornerio.ui;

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
            if(activity.quoteList != null && activity.quoteList.size() > 0 && activity.pageIndex == 1) {
                activity.quoteList.clear();
            }

            activity.lvSelectBottomItemIndustry.setVisibility(0);
            activity.custom_empty_layout.setVisibility(8);
            activity.quoteList.addAll(response.getTypes().getData());
            activity.updateListAdapter();
            activity.lvSelectBottomItemIndustry.notifyLoadFinish();
        } else {
            if(activity.pageIndex == 1) {
                activity.custom_empty_layout.setVisibility(0);
                activity.lvSelectBottomItemIndustry.setVisibility(8);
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
            activity.custom_empty_layout.setVisibility(0);
            activity.lvSelectBottomItemIndustry.setVisibility(8);
        } else {
            activity.pageIndex--;
        }
        activity.lvSelectBottomItemIndustry.notifyLoadFinish();

    }
}

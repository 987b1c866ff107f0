/*
 * Handles the industry-list reply for RegisterHandler's activity. When the reply succeeds and has
 * a non-empty data list, it replaces the activity's industryList with a fresh copy, builds a
 * RegisterIndustryAdapter over it and sets that on gridView. A failed, null or empty reply leaves
 * the list and grid unchanged, and onError does nothing.
 */
package com.tornerio.ui;

import com.tornerio.adapter.RegisterIndustryAdapter;
import com.tornerio.bean.O2OIndustryBean;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;

class RegisterIndustryCallback extends ResponseCallback<O2OIndustryBean> {

    final RegisterHandler owner;

    RegisterIndustryCallback(RegisterHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(O2OIndustryBean response) {
        if (response != null && response.isIsSuccess()) {
            if (response.getTypes() != null && response.getTypes().getData() != null && response.getTypes().getData().size() > 0) {
                // A new list is created for each successful reply, so the adapter holds a list
                // apart from the response object.
                owner.activity.industryList = new ArrayList<>();
                owner.activity.industryList.addAll(response.getTypes().getData());
                Logger.log("mira", "=mlist=>>"
                        + owner.activity.industryList.size());
                owner.activity.industryAdapter = new RegisterIndustryAdapter(
                        owner.activity.mContext, owner.activity.industryList);
                owner.activity.gridView.setAdapter(owner.activity.industryAdapter);
                // Called right after the new adapter is set, so the grid draws from the new list.
                owner.activity.industryAdapter.notifyDataSetInvalidated();
            }

        }
    }

    @Override
    public void onError() {
    }
}

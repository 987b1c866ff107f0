/*
 * Stores the express company list from a successful logistics company reply into the activity's
 * companyList; errors are ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.LogisticsCompany;
import com.tornerio.utils.ResponseCallback;

class OrderDetailLogisticsCallback extends ResponseCallback<LogisticsCompany> {
    final OrderDetailActivity activity;



    OrderDetailLogisticsCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(LogisticsCompany response) {
        // A null reply or null types leaves the activity's previous companyList in place.
        if (!(response == null || response.getTypes() == null)) {
            this.activity.companyList = response.getTypes().getKuaiDiComp();
        }
    }
}

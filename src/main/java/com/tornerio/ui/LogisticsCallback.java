/*
 * Stores the logistics list from a successful response on the order detail activity for it to use.
 * The response is cast to ArrayList, so it must be an ArrayList or null.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.LogisticsResponse;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class LogisticsCallback extends ResponseCallback<List<LogisticsResponse>> {
    final OrderDetailActivity orderDetailActivity;

    LogisticsCallback(OrderDetailActivity orderDetailActivity) {
        this.orderDetailActivity = orderDetailActivity;
    }

    @Override
    public void onSuccess(List<LogisticsResponse> response) {
        // A null response leaves logisticsResponses null, so readers of the field must allow for
        // that.
        orderDetailActivity.logisticsResponses = (ArrayList<LogisticsResponse>) response;
        if (orderDetailActivity.logisticsResponses != null) {
            orderDetailActivity.logisticsResponses.size();
        }
    }

    @Override
    public void onError() {
    }
}

/*
 * Merges one page of people connections from a search response into SearchAllTypeContantsActivity,
 * with page 1 replacing the list and later pages appending; the recycler view is told the page has
 * finished, except when page 1 is empty.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.RmHotItem;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class SearchAllTypeCallback extends ResponseCallback<RmHotItem> {
    final SearchAllTypeContantsActivity activity;

    SearchAllTypeCallback(SearchAllTypeContantsActivity activity_) {
        super();
        this.activity=activity_;
    }

    public void onSuccess(RmHotItem callbackRsp) {

        if (callbackRsp != null && callbackRsp.getTypes() != null && callbackRsp.getTypes().getConnections() != null && callbackRsp.getTypes().getConnections().size() > 0) {
            List<RmHotItem.TypesBean.ConnectionsBean> connections = callbackRsp.getTypes().getConnections();
            // loadedConnections holds only the latest page, or null when a page brought nothing or
            // the request failed.
            activity.loadedConnections = (ArrayList<RmHotItem.TypesBean.ConnectionsBean>) connections;
            if (activity.pageIndex == 1) {
                activity.connections.clear();
                activity.emptyViewStub.setVisibility(View.GONE);
            }
            activity.connections.addAll(connections);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.loadedConnections = null;
            // An empty first page inflates the empty view instead and returns early, so
            // onDataLoaded is not called for it.
            if (activity.pageIndex == 1) {
                activity.inflateView();
                return;
            }
        }

        activity.recyclerView.onDataLoaded(activity.pageIndex);
    }

    public void onError() {

        // A failed request still ends the page load on the recycler view.
        activity.recyclerView.onDataLoaded(activity.pageIndex);
        activity.loadedConnections = null;
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();

    }
}

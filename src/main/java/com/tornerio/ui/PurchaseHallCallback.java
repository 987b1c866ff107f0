/*
 * Applies one page of purchase listings to the hall's load-more recycler view. Page 1 first clears
 * the list. A page with rows is appended and the adapter is set up again, while an empty page or
 * the server's no-data message stops load-more. Errors end loading and show a timeout toast.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.PublishCaiGouBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class PurchaseHallCallback extends ResponseCallback<PublishCaiGouBean> {
    final PurchaseHallActivity activity;

    PurchaseHallCallback(PurchaseHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PublishCaiGouBean response) {
        if (response.isIsSuccess()) {
            // The clear is shown at once, so old rows disappear even if the new page is empty.
            if (this.activity.page == 1) {
                this.activity.publishList.clear();
                this.activity.hallAdapter.notifyDataSetChanged();
            }
            // The server's no-data message or an empty list both stop further load-more requests.
            if ((response.getMessage() == null || !"没有任何数据".equals(response.getMessage().toString())) && response.getTypes().getDataList().size() > 0) {
                this.activity.publishList.addAll(response.getTypes().getDataList());
                this.activity.setupAdapter();
            } else {
                this.activity.recyclerView.disableLoadMore();
            }
            // The list shows whenever it holds any rows. It is hidden only when page 1 brings
            // nothing.
            if (this.activity.publishList.size() > 0) {
                this.activity.recyclerView.setVisibility(View.VISIBLE);
                this.activity.recyclerView.onLoadComplete();
            } else if (this.activity.page == 1) {
                this.activity.recyclerView.setVisibility(View.GONE);
            }
        } else if (this.activity.page == 1) {
            this.activity.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        this.activity.recyclerView.onLoadComplete();
        Toast.makeText(this.activity.mContext, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}

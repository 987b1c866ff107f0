/*
 * Loads one page of left messages into the fragment's list. On success with items, it appends them
 * and refreshes the adapter. An empty first page shows the empty view and returns before
 * onDataLoaded. A failure shows a timeout toast and steps pageIndex back. In the other paths,
 * mRvContent.onDataLoaded is called with the current pageIndex.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.LeaveMessageMobileBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class LeaveMessageCallback extends ResponseCallback<LeaveMessageMobileBean> {

    MobileEnquiryMessageFragment fragment;

    LeaveMessageCallback(MobileEnquiryMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LeaveMessageMobileBean response) {
        if (response != null && response.getTypes() != null && response.getTypes().getList() != null && response.getTypes().getList().size() > 0) {
            fragment.messages.addAll(response.getTypes().getList());
            fragment.adapter.notifyDataSetChanged();
        } else {
            // An empty page after page 1 adds nothing but still reports the load as finished
            // below.
            if (fragment.pageIndex == 1) {
                fragment.showEmptyView("暂无数据");
                return;
            }
        }
        fragment.mRvContent.onDataLoaded(fragment.pageIndex);
    }

    @Override
    public void onError() {
        // Uses the application context, so the toast does not need the fragment's activity.
        Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // Stepping back keeps pageIndex at the last page that loaded; for example, a failed page 3
        // leaves it at 2, while page 1 never goes below 1.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.mRvContent.onDataLoaded(fragment.pageIndex);
    }
}

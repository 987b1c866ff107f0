/*
 * Loads one page of system messages into SystemMessageFragment. It clears the list for page 1,
 * appends each entry, shows an empty notice for an empty first page, and rolls the page back on
 * failure. In the other cases it reports pageIndex to the content recycler's load-more logic.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.LeaveSystemMessageBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class SystemMessageCallback extends ResponseCallback<LeaveSystemMessageBean> {
    SystemMessageCallback(SystemMessageFragment systemMessageFragment) {
        this.fragment = systemMessageFragment;
    }

    @Override
    public void onSuccess(LeaveSystemMessageBean item) {
        // returnedFromDetail is reset on every successful reply, before the emptiness check.
        fragment.returnedFromDetail = false;
        if (item == null ||
                item.getTypes() == null ||
                item.getTypes().getList() == null ||
                item.getTypes().getList().size() <= 0) {
            // An empty first page shows 暂无数据 (no data) and skips onDataLoaded. An empty later page
            // only reports the page.
            if (fragment.pageIndex == 1) {
                fragment.showEmpty("暂无数据");
                return;
            }
        } else {
            // Page 1 replaces the old messages instead of adding to them.
            if (fragment.pageIndex == 1) {
                fragment.messages.clear();
            }

            for (LeaveSystemMessageBean.TypesBean.ListBean listEntity : item.getTypes().getList()) {
                fragment.messages.add(listEntity);
            }

            fragment.adapter.notifyDataSetChanged();
        }
        fragment.mRvContent.onDataLoaded(fragment.pageIndex);
    }


    @Override
    public void onError() {
        Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // A failed later page is stepped back so the next load-more requests it again. Page 1
        // stays at 1.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.mRvContent.onDataLoaded(fragment.pageIndex);
    }

    final SystemMessageFragment fragment;

}

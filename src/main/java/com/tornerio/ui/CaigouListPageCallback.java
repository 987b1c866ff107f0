/*
 * Receives each page of the purchase list and merges it into the activity's caigouData, adapter
 * and pull-down view. The activity's pageIndex must already hold the requested page when the reply
 * arrives; page 1 clears the list, later pages append, and an error steps the index back so the
 * same page is asked for again.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.lang.reflect.Type;

// 采购列表异步请求回调
class CaigouListPageCallback extends ResponseCallback<CommonListBean> {

    /**
     * Owning list screen; this callback reads and writes its paging state, list and adapter
     * directly.
     */
    final CaigouListActivity activity;

    /**
     * The type is passed to ResponseCallback so the reply can be parsed into the nested generic
     * bean.
     */
    CaigouListPageCallback(CaigouListActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    /**
     * 当联网失败的时候的回调
     */
    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // Stepping back from, say, page 3 to 2 means the next load-more asks for page 3 again;
        // page 1 is never lowered to 0.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        activity.pullDownView.notifyLoadFinish();
    }

    @Override
    public void onSuccess(CommonListBean response) {
        // The first page replaces the list, so old rows are dropped before new ones are added.
        if (activity.pageIndex == 1) {
            activity.caigouData.clear();
        }

        // A null response, null types, null list or empty list all count as "no more data".
        if (response == null || response.getTypes() == null || ((CommonTypeBean) response.getTypes()).getDataList() == null
                || ((CommonTypeBean) response.getTypes()).getDataList().size() <= 0) {
            // The list view is hidden only when nothing at all has loaded, including earlier
            // pages.
            if (activity.caigouData.size() == 0) {
                activity.pullDownView.setVisibility(View.GONE);
            } else {
                activity.pullDownView.setVisibility(View.VISIBLE);
            }
            // Hiding the footer ends load-more; CaigouAreaPickListener shows it again when a new
            // filter restarts paging.
            activity.pullDownView.hideFooter();
        } else {
            activity.caigouData.addAll(((CommonTypeBean) response.getTypes()).getDataList());
            activity.pullDownView.setVisibility(View.VISIBLE);
            activity.pullDownView.notifyLoadFinish();
        }

        activity.adapter.notifyDataSetChanged();
        // After a refresh, scroll back to the top so the first new row is shown.
        if (activity.pageIndex == 1) {
            activity.pullDownView.getListView().setSelection(0);
        }
    }
}

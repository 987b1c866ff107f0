/*
 * Loads the paged list of XianHuoBaseFragment and updates its pull-down list view. The response is
 * cast to CommonListBean holding a CommonTypeBean, so the Type given to the constructor must
 * describe that shape. Page 1 replaces dataList and scrolls to the top; later pages append, and an
 * empty page hides the footer.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.lang.reflect.Type;

class XianHuoListCallback extends ResponseCallback {
    final XianHuoBaseFragment fragment;

    XianHuoListCallback(XianHuoBaseFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        // The toast uses the application context and appears only while the fragment's activity is
        // alive; pageIndex still steps back and loading still finishes.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        }
        // Stepping back means the next load-more retries the failed page; page 1 stays at 1.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.pullDownView.notifyLoadFinish();
    }

    @Override
    public void onSuccess(Object response) {
        CommonListBean commonListBean = (CommonListBean) response;
        // dataList is cleared before the reply is checked, so an empty first page leaves no stale
        // rows.
        if (fragment.pageIndex == 1) {
            fragment.dataList.clear();
        }
        if (commonListBean == null || commonListBean.getTypes() == null || ((CommonTypeBean) commonListBean.getTypes()).getDataList() == null || ((CommonTypeBean) commonListBean.getTypes()).getDataList().size() <= 0) {
            // With nothing to show the list view is hidden; with earlier pages it stays visible
            // and only the footer goes, so no further load is offered.
            if (fragment.dataList.size() == 0) {
                fragment.pullDownView.setVisibility(View.GONE);
            } else {
                fragment.pullDownView.setVisibility(View.VISIBLE);
            }
            fragment.pullDownView.hideFooter();
        } else {
            fragment.dataList.addAll(((CommonTypeBean) commonListBean.getTypes()).getDataList());
            fragment.pullDownView.setVisibility(View.VISIBLE);
            fragment.pullDownView.notifyLoadFinish();
        }
        // setupAdapter runs after every reply, empty or not.
        fragment.setupAdapter();
        if (fragment.pageIndex == 1) {
            fragment.pullDownView.getListView().setSelection(0);
        }
    }
}

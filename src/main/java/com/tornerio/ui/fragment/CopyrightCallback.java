package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CopyrightResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * 版权列表请求回调
 */
class CopyrightCallback extends ResponseCallback<CopyrightResponse> {

    final ProductionCopyrightFragment fragment;
    CopyrightCallback (ProductionCopyrightFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onSuccess(CopyrightResponse response) {

        if (response == null || response.getTypes() == null || response.getTypes().getCopyright() == null ||
                response.getTypes().getCopyright().size() <= 0) {
            // An empty first page shows the empty view and returns without calling onDataLoaded,
            // while an empty later page falls through to it.
            if (fragment.pageIndex == 1) {
                fragment.showEmptyView();
                return;
            }
        } else {
            if (fragment.pageIndex == 1) {
                fragment.emptyStub.setVisibility(View.GONE);
            }
            // Items are appended, not replaced, so page 1 adds onto whatever the list already
            // holds.
            fragment.items.addAll(response.getTypes().getCopyright());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }

    @Override
    public void onError() {
        Toast.makeText(fragment.getContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        if (fragment.pageIndex > 1) {
            // Rolls back the page counter, so a failed page 3 leaves pageIndex at 2; page 1 is
            // never lowered.
            fragment.pageIndex--;
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }
}

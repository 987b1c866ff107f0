package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CopyrightResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class SoftCopyrightCallback extends ResponseCallback<CopyrightResponse> {
    SoftCopyrightCallback(SoftCopyrightFragment softCopyrightFragment) {
        this.fragment = softCopyrightFragment;
    }

    @Override
    public void onSuccess(CopyrightResponse response) {
        if (response == null ||
                response.getTypes() == null ||
                response.getTypes().getSoftright() == null ||
                response.getTypes().getSoftright().size() <= 0) {
            // An empty first page shows the empty state and returns without calling onDataLoaded.
            // An empty later page falls through and only reports the page.
            if (fragment.pageIndex == 1) {
                fragment.showEmpty();
                return;
            }
        } else {
            // On page 1 this only hides the empty stub. New entries are appended to softRights on
            // every page.
            if (fragment.pageIndex == 1) {
                fragment.emptyStub.setVisibility(View.GONE);
            }
            fragment.softRights.addAll(response.getTypes().getSoftright());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }

    @Override
    public void onError() {
        Toast.makeText(fragment.getContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // A failed later page is rolled back so the next load-more asks for it again. Page 1 stays
        // at 1.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }
    final SoftCopyrightFragment fragment;

}

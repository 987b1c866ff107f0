/*
 * Shows the results of a search-all keyword request on SearchAllKeyWordsActivity. Both callbacks
 * first dismiss the loading dialog if it is showing. On a reply with at least one of its six
 * result lists non-empty, it hides the empty layout, stores the reply, collects its types and
 * builds a new SearchAllAdapter. In every other case it shows the empty layout instead.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.adapter.SearchAllAdapter;
import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.ResponseCallback;

class SearchAllKeyWordsCallback extends ResponseCallback<Search_ALL_Bean> {
    final SearchAllKeyWordsActivity activity;

    SearchAllKeyWordsCallback(SearchAllKeyWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Search_ALL_Bean response) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A successful reply whose six lists are all null or empty is handled like a failure. It
        // shows the empty layout and leaves the recycler view's current adapter in place.
        if (response != null && response.isIsSuccess() && response.getTypes() != null && (
                (response.getTypes().getCaigou() != null && response.getTypes().getCaigou().size() > 0) ||
                        (response.getTypes().getFriend() != null && response.getTypes().getFriend().size() > 0) ||
                        (response.getTypes().getRenmai() != null && response.getTypes().getRenmai().size() > 0) ||
                        (response.getTypes().getShengyijing() != null && response.getTypes().getShengyijing().size() > 0) ||
                        (response.getTypes().getProduct() != null && response.getTypes().getProduct().size() > 0) ||
                        (response.getTypes().getShengyiquan() != null && response.getTypes().getShengyiquan().size() > 0)

        )) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.searchResult = response;
            // collectTypes runs on the stored reply first. The adapter then receives typeNames,
            // the reply and the current search box text as its keyword.
            activity.collectTypes(activity.searchResult);
            activity.keyWordAdapter = new SearchAllAdapter(activity, activity.typeNames, activity.searchResult, activity.searchEdit.getText().toString());
            activity.recyclerView.setAdapter(activity.keyWordAdapter);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Receives the network company list for SearchByCompanyFragment. It caches the raw JSON and
 * replaces or extends the shown list. It works with CachedCompanyLoader through the shared
 * preference key and the isLoaded flag. A failed call, or a result with no entries, leaves both
 * the cache and the list as they were.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CompanyItem;
import com.example.ui.R;
import com.tornerio.utils.ResultCallback;

class CompanyListCallback extends ResultCallback<CompanyItem> {
    final SearchByCompanyFragment fragment;

    CompanyListCallback(SearchByCompanyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(CompanyItem item, String json) {
        if(item != null && item.isIsSuccess() && item.getTypes() != null && item.getTypes().getEnts() != null && item.getTypes().getEnts().size() > 0) {
            // Saves the raw response text, not the parsed item, so CachedCompanyLoader can parse
            // it again on the next start.
            this.fragment.editor.putString("search_by_company", json);
            this.fragment.editor.commit();
            // When cached entries are showing, they are dropped and the flag is reset, so later
            // results append rather than clear.
            if(this.fragment.isLoaded) {
                this.fragment.companyList.clear();
                this.fragment.isLoaded = false;
            }

            this.fragment.companyList.addAll(item.getTypes().getEnts());
            // With no adapter and no attached activity, the list is updated but nothing is shown
            // until an adapter exists.
            if(this.fragment.adapter == null && this.fragment.getActivity() != null) {
                this.fragment.adapter = this.fragment.new CompanyAdapter(this.fragment.getActivity(), R.layout.item_searchcompany_layout, this.fragment.companyList);
                this.fragment.recyclerView.setAdapter(this.fragment.adapter);
            } else if(this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFailure() {
    }
}

package com.tornerio.ui.fragment;

import com.tornerio.bean.response.QuoteListResponse;
import com.tornerio.utils.ResponseCallback;

    /**
     * 报价数据回调
     */
    class QuoteListCallback extends ResponseCallback<QuoteListResponse> {

            final MyQuoteListFragment fragment;

            QuoteListCallback(MyQuoteListFragment myquotelistfragment)
            {
            super();
            fragment = myquotelistfragment;
            }

            @Override
            public void onSuccess(QuoteListResponse response)
            {
            // Data is used only when the response, its types and a non-empty data list all exist.
            if(response != null && response.getTypes() != null && response.getTypes().getData() != null && response.getTypes().getData().size() > 0)
            {
            // Page 1 replaces the list and resets the total count kept by the list view, so a
            // refresh does not add to old rows.
            if(fragment.pageIndex == 1)
            {
            fragment.quoteList.clear();
            fragment.recyclerView.setPreviousTotal(0);
            }
        fragment.quoteList.addAll(response.getTypes().getData());
        fragment.adapter.notifyDataSetChanged();
            } else
            if(fragment.pageIndex == 1)
            {
        // A reload that comes back empty (the last inquiry quoted) drops the rows shown before.
        fragment.quoteList.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.showEmptyView("暂无报价");
            return;
            }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
            }

            @Override
            public void onError()
            {
            // On error, page 1 shows the empty state and later pages step back a page and stop loading.
            if(fragment.pageIndex == 1)
        fragment.showEmptyView("暂无报价");
            else
        fragment.recyclerView.onDataLoaded(--fragment.pageIndex);
            }

    }

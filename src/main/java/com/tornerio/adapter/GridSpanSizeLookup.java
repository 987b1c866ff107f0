/*
 * Sizes grid cells by asking the wrapped adapter for each position's view type and footer status,
 * and returns either the layout's full span count or one.
 */
package com.tornerio.adapter;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{
    final HeaderFooterAdapter headerFooterAdapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(HeaderFooterAdapter headerFooterAdapter, GridLayoutManager layoutManager) {
        this.headerFooterAdapter = headerFooterAdapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = headerFooterAdapter.getItemViewType(position);
        // View types -1 and -2, and any footer position, fill the whole row: with a span count of
        // 3 they return 3, and every other item returns 1.
        return (viewType == -1 || viewType == -2 || headerFooterAdapter.isFooter(position)) ?
                layoutManager.getSpanCount() : 1;
    }
}

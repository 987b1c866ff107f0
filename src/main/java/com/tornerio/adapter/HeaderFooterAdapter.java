/*
 * Wraps another RecyclerView adapter and shows a list of header views before its items and a list
 * of footer views after them, shifting positions by the header count when passing calls through.
 * Header and footer positions get reserved negative view types, which onCreateViewHolder maps back
 * to the stored view; every other type goes to the wrapped adapter. Grid and staggered-grid
 * layouts are adjusted on attach so headers and footers can span the row. The constructor keeps
 * the given lists themselves, so later changes to them change the counts.
 */
package com.tornerio.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;
    /**
     * getItemCount, getItemId, getItemViewType and onBindViewHolder check this for null and then
     * cover only headers and footers.
     */
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Header 0 is created for view type -5; later headers and footers each get their own view
     * type, so holder creation picks the view from the type. This index is not used for that.
     */
    private int headerIndex=1;

    public HeaderFooterAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        this.headerViews = headerViews;
        this.footerViews = footerViews;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 wrapped items and 1 footer give 6 positions: 0 and 1 are headers,
        // 2 to 4 are items and 5 is the footer.
        return wrappedAdapter != null ? getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount() : getHeaderCount() + getFooterCount();
    }

    @Override
    public long getItemId(int position) {
        if (wrappedAdapter != null && position >= getHeaderCount()) {
            // In the example above, position 3 maps to wrapped item 1.
            int adjPosition = position - getHeaderCount();
            if (adjPosition < wrappedAdapter.getItemCount()) {
                return wrappedAdapter.getItemId(adjPosition);
            }
        }
        // Headers, footers and positions past the wrapped range all return NO_ID.
        return RecyclerView.NO_ID;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            // A GridLayoutManager gets a span lookup built from this adapter and that manager,
            // replacing any lookup it had; other layout managers are left unchanged.
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 with at least one header gets the fixed type -5, so header 0 is created from
        // that type; a wrapped adapter that itself returns -5 would get header 0 instead of its
        // own view.
        if(isFirstPosition(position)&&headerViews.size()>0){
            return -5;
        }else {

            if (isHeader(position)) {
                // Later headers encode their position: header 1 gets Integer.MIN_VALUE + 1.
                return Integer.MIN_VALUE + position;
            }

            if (isFooter(position)) {
                // Footers encode their index among the footers: with 6 positions and 1 footer,
                // position 5 gives 5 - (6 - 1) = 0, so Integer.MIN_VALUE / 2.
                return Integer.MIN_VALUE / 2 + (position - (getItemCount() - getFooterCount()));
            }

            int adjPosition = position - getHeaderCount();

            if (wrappedAdapter != null && adjPosition < wrappedAdapter.getItemCount()) {
                return wrappedAdapter.getItemViewType(adjPosition);
            }

            // Reached only when there is no wrapped adapter or the position lies past its items.
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no headers, type -5 falls through to the wrapped adapter.
        if(viewType==-5){
            if(headerViews.size()>0){
                return new HeaderFooterViewHolder(headerViews.get(0));
            }
        }else if (viewType >= Integer.MIN_VALUE && viewType < Integer.MIN_VALUE + getHeaderCount()) {
            // Each header after the first has its own view type holding its index.
            return new HeaderFooterViewHolder(headerViews.get(viewType - Integer.MIN_VALUE));
        } else if (viewType >= Integer.MIN_VALUE / 2 && viewType < Integer.MIN_VALUE / 2 + getFooterCount()) {
            // Each footer has its own view type holding its index.
            return new HeaderFooterViewHolder(footerViews.get(viewType - Integer.MIN_VALUE / 2));
        }

        // Every type outside the reserved ranges is created by the wrapped adapter with the type
        // unchanged.
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // In a staggered grid, header and footer holders are set to span all columns each time
        // they attach, judged by their current layout position.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (isHeader(holder.getLayoutPosition()) || isFooter(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header views come ready-made and are never bound; footers fall past the wrapped range
        // below and are skipped as well.
        if (isHeader(position)) {
            return;
        }

        int adjPosition = position - getHeaderCount();
        if (wrappedAdapter != null && adjPosition < wrappedAdapter.getItemCount()) {
            wrappedAdapter.onBindViewHolder(holder, adjPosition);
        }
    }


    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public boolean isFooter(int position) {
        // True for the last getFooterCount() positions; with no footers the range is empty.
        return position < getItemCount() && position >= (getItemCount() - footerViews.size());
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }
    public boolean isFirstPosition(int position){
        return position==0;
    }

    /**
     * Plain holder around a header or footer view, so that view itself is what the RecyclerView
     * lays out.
     */
    private class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View v) {
            super(v);
        }
    }
}

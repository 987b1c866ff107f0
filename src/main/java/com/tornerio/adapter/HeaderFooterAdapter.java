package com.tornerio.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Wraps an adapter and adds header views before it and footer views after it. Both lists must be
 * non-null.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Header 0 is created for view type -5; headerIndex starts at 1 so later -4 types take headers
     * 1, 2 and so on in creation order. It is never reset, so creating more -4 holders than there
     * are headers throws IndexOutOfBoundsException.
     */
    private int headerIndex=1;

    public HeaderFooterAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        this.headerViews = headerViews;
        this.footerViews = footerViews;
    }

    @Override
    public int getItemCount() {
        // Total row count is headers plus footers plus wrapped items; a null wrapped adapter
        // leaves just headers and footers.
        return wrappedAdapter != null ? getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount() : getHeaderCount() + getFooterCount();
    }

    @Override
    public long getItemId(int position) {
        if (wrappedAdapter != null && position >= getHeaderCount()) {
            int adjPosition = position - getHeaderCount();
            if (adjPosition < wrappedAdapter.getItemCount()) {
                return wrappedAdapter.getItemId(adjPosition);
            }
        }
        // Headers, footers and positions past the wrapped range all return -1.
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            // Attaches a span lookup to grid layouts, presumably so headers and footers can span
            // the full row.
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Negative view types keep header and footer types apart from the wrapped adapter's types,
        // which are expected to be non-negative.
        if(isFirstPosition(position)&&headerViews.size()>0){
            return -5;
        }else {

            if (isHeader(position)) {
                return -4;
            }

            if (isFooter(position)) {
                return -3;
            }

            int adjPosition = position - getHeaderCount();

            if (wrappedAdapter != null && adjPosition < wrappedAdapter.getItemCount()) {
                return wrappedAdapter.getItemViewType(adjPosition);
            }

            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==-5){
            if(headerViews.size()>0){
                return new HeaderFooterViewHolder(headerViews.get(0));
            }
        }else if (viewType == -4) {
            // Every header holder except the first consumes the next view from the list.
            return new HeaderFooterViewHolder(headerViews.get(headerIndex++));
        } else if (viewType == -3) {
            // Only the first footer view is ever used, even when the list holds several.
            return new HeaderFooterViewHolder(footerViews.get(0));
        }

        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            // In a staggered grid, headers and footers span every column.
            if (isHeader(holder.getLayoutPosition()) || isFooter(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header views are static, so binding is skipped. Footer positions fall past the wrapped
        // count and are skipped as well.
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
        return position < getItemCount() && position >= (getItemCount() - footerViews.size());
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }
    public boolean isFirstPosition(int position){
        return position==0;
    }

    private class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View v) {
            super(v);
        }
    }
}

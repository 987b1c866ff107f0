/*
 * Header rows are kept as FixedViewInfo records in headerViewInfos. Whenever headers exist,
 * setAdapter wraps the given adapter in HeaderViewGridAdapter, which puts numColumns cells per
 * header ahead of the wrapped items. The first of these cells is the header's
 * FullWidthFixedViewLayout; the rest are invisible HeaderSpacer cells as tall as the header. The
 * wrapper shares the grid's header list, and onMeasure keeps its column count equal to the grid's.
 */
package com.tornerio.view;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * GridView with header views above its items. Each header takes a whole row: its cell in the
 * first column holds the header stretched to the grid's width, the other cells of the row stay
 * empty. Headers must be added before setAdapter.
 */
public class HeaderGridView extends GridView {

    /**
     * One header row: the view as added, the FrameLayout actually handed to the grid, the item
     * reported for the row, and whether it can be enabled.
     */
    static final class FixedViewInfo {
        View view;
        ViewGroup viewContainer;
        Object data;
        boolean isSelectable;
    }

    /**
     * The wrapper keeps this same list, so headers added after setAdapter appear once it is
     * notified.
     */
    private final ArrayList<FixedViewInfo> headerViewInfos = new ArrayList<FixedViewInfo>();

    public HeaderGridView(Context context) {
        super(context);
        setClipChildren(false);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }

    /**
     * Adds a header row. data is what getItemAtPosition gives for it; isSelectable tells whether
     * the row can be clicked.
     *
     * @throws IllegalStateException when the adapter is already set
     */
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        ListAdapter adapter = getAdapter();
        // A wrapper is present only when headers existed at setAdapter, so adding a header is
        // refused once a plain adapter was set.
        if (adapter != null && !(adapter instanceof HeaderViewGridAdapter)) {
            throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
        }
        FixedViewInfo info = new FixedViewInfo();
        FrameLayout container = new FullWidthFixedViewLayout(getContext());
        // The grid shows the header through its container; FrameLayout.addView throws if v already
        // has a parent.
        container.addView(v);
        info.view = v;
        info.viewContainer = container;
        info.data = data;
        info.isSelectable = isSelectable;
        headerViewInfos.add(info);
        // Notifying makes the grid re-read the count, which now includes the new row.
        if (adapter != null) {
            ((HeaderViewGridAdapter) adapter).notifyDataSetChanged();
        }
    }

    /** Adds a selectable header row with no data. */
    public void addHeaderView(View v) {
        addHeaderView(v, null, true);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (headerViewInfos.size() > 0) {
            HeaderViewGridAdapter wrapper = new HeaderViewGridAdapter(headerViewInfos, adapter);
            // A count of 1 or less keeps the wrapper's starting value of 1 until onMeasure passes
            // the measured count.
            int numColumns = getNumColumns();
            if (numColumns > 1) {
                wrapper.setNumColumns(numColumns);
            }
            super.setAdapter(wrapper);
        } else {
            // Without headers the adapter is used as is, and later addHeaderView calls throw.
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The column count is settled only after GridView has measured, so it is passed on
        // afterwards; setNumColumns notifies only on a change.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewGridAdapter) {
            ((HeaderViewGridAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

    // Declared here so the scroll listeners of this package can read the scroll metrics.
    @Override
    protected int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    /** Header container that measures to the whole width of the grid, not of one column. */
    private class FullWidthFixedViewLayout extends FrameLayout {
        FullWidthFixedViewLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Grid width less its padding, for example 720 - 16 - 16 = 688; the mode of the given
            // spec is kept.
            int targetWidth = HeaderGridView.this.getMeasuredWidth()
                    - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            // Before the grid has a measured width, the column's spec is used unchanged.
            if (targetWidth > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(targetWidth,
                        MeasureSpec.getMode(widthMeasureSpec));
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Empty cell next to a header, as tall as the header. */
    private static class HeaderSpacer extends View {
        private final ViewGroup header;

        HeaderSpacer(Context context, ViewGroup header) {
            super(context);
            this.header = header;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is the column's and height is what the header last measured, so the row is as
            // tall as its header.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    /**
     * Puts numColumns cells per header in front of the wrapped adapter's items.
     */
    static class HeaderViewGridAdapter implements WrapperListAdapter {
        private final DataSetObservable observable = new DataSetObservable();
        private final ListAdapter adapter;
        private final ArrayList<FixedViewInfo> headers;
        private int numColumns = 1;

        HeaderViewGridAdapter(ArrayList<FixedViewInfo> headers, ListAdapter adapter) {
            this.adapter = adapter;
            this.headers = headers;
        }

        void setNumColumns(int numColumns) {
            // Counts below 1 are ignored and the last count is kept.
            if (numColumns < 1) {
                return;
            }
            if (this.numColumns != numColumns) {
                this.numColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        private int headerCells() {
            // Two headers in a 3-column grid take 6 cells: position 3 is header 1's first cell, 4
            // is a spacer, and 7 is wrapped item 1.
            return headers.size() * numColumns;
        }

        @Override
        public int getCount() {
            // With no wrapped adapter, only the header cells are counted.
            return headerCells() + (adapter == null ? 0 : adapter.getCount());
        }

        @Override
        public boolean areAllItemsEnabled() {
            if (adapter != null && !adapter.areAllItemsEnabled()) {
                return false;
            }
            for (FixedViewInfo info : headers) {
                if (!info.isSelectable) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            int cells = headerCells();
            if (position < cells) {
                // Only the first cell of a selectable header is enabled; spacers never are.
                return position % numColumns == 0 && headers.get(position / numColumns).isSelectable;
            }
            return adapter != null && adapter.isEnabled(position - cells);
        }

        @Override
        public Object getItem(int position) {
            int cells = headerCells();
            if (position < cells) {
                // Spacer cells have no item; the header cell gives the data passed to
                // addHeaderView.
                return position % numColumns == 0 ? headers.get(position / numColumns).data : null;
            }
            return adapter == null ? null : adapter.getItem(position - cells);
        }

        @Override
        public long getItemId(int position) {
            int cells = headerCells();
            if (adapter != null && position >= cells) {
                return adapter.getItemId(position - cells);
            }
            // Header and spacer cells report -1 as their id.
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter != null && adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cells = headerCells();
            if (position < cells) {
                ViewGroup header = headers.get(position / numColumns).viewContainer;
                if (position % numColumns == 0) {
                    // The same container is returned every time and convertView is ignored for
                    // header cells, while each spacer is a new view.
                    return header;
                }
                return new HeaderSpacer(parent.getContext(), header);
            }
            // Positions past the header cells exist only when adapter is non-null, as getCount
            // shows.
            return adapter.getView(position - cells, convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            int cells = headerCells();
            if (position < cells) {
                // The header-or-footer type keeps these cells out of the list's view recycling, so
                // a header container is never handed to the wrapped adapter as a convertView.
                return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return adapter == null ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(position - cells);
        }

        @Override
        public int getViewTypeCount() {
            return adapter == null ? 1 : adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            // The wrapper is not empty while any header exists.
            return (adapter == null || adapter.isEmpty()) && headers.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // The observer is registered on both, so the grid hears header changes from this
            // wrapper and item changes from the wrapped adapter.
            observable.registerObserver(observer);
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
            if (adapter != null) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }
    }
}

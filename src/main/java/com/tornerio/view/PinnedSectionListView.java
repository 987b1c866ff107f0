/*
 * Keeps a copy of the nearest section row at or above the first visible row and paints it over the
 * top of the list in dispatchDraw. The copy is shifted up by translateY when the next section row
 * comes close. setAdapter moves dataObserver to the new adapter, drops the old copy and posts
 * refreshTask. recreatePinnedShadow finds the section with findSectionPosition, and
 * ensurePinnedShadow builds it through createPinnedShadow and computes the shift.
 * setOnScrollListener keeps any caller's listener in delegateScrollListener so the one installed
 * by the constructors stays in place.
 */
package com.tornerio.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose section rows (the view types the adapter marks as pinned) stick to the top while
 * their items scroll by; the next section pushes the stuck one up. The stuck row is a copy (the
 * "shadow") drawn over the list. A scroll listener set by the caller is still called.
 */
public class PinnedSectionListView extends ListView {

    /** Adapter that tells which of its view types are section rows. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /** The caller's own scroll listener. */
    AbsListView.OnScrollListener delegateScrollListener;

    /**
     * setOnScrollListener below hands this listener, and no other, to ListView.
     */
    private final AbsListView.OnScrollListener scrollListener = new PinnedSectionScrollListener(this);
    private final DataSetObserver dataObserver = new PinnedSectionDataObserver(this);
    private final Runnable refreshTask = new PinnedSectionRunnable(this);

    private View pinnedView;
    /**
     * -1 means there is no copy; otherwise it is the adapter position the copy was built from.
     */
    private int pinnedPosition = -1;
    /**
     * Zero or a negative pixel shift applied when drawing the copy.
     */
    private int translateY;

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(scrollListener);
    }

    /** True when viewType is a section row of the adapter (or of the adapter it wraps). */
    static boolean isPinnedViewType(ListAdapter adapter, int viewType) {
        // A list with header or footer views wraps its adapter, so the wrapped adapter is the one
        // asked.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(viewType);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The constructors' own listener goes to ListView; any other listener, including null, is
        // stored as delegateScrollListener.
        if (listener == scrollListener) {
            super.setOnScrollListener(listener);
        } else {
            delegateScrollListener = listener;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            // The observer is moved, so changes in a replaced adapter no longer reach this view.
            old.unregisterDataSetObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        destroyPinnedShadow();
        super.setAdapter(adapter);
        // Posted, so it runs after this call has returned and the new adapter is in place.
        post(refreshTask);
    }

    /** Rebuilds the shadow for what is visible now and redraws. */
    void refreshPinnedSection() {
        recreatePinnedShadow();
        invalidate();
    }

    void recreatePinnedShadow() {
        destroyPinnedShadow();
        ListAdapter adapter = getAdapter();
        // The old copy is always discarded first, so a missing or empty adapter leaves nothing
        // pinned.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        int section = findSectionPosition(first);
        if (section > -1) {
            // The number of visible rows is last minus first plus one: rows 4 to 9 give 6.
            ensurePinnedShadow(section, first, getLastVisiblePosition() - first + 1);
        }
    }

    void destroyPinnedShadow() {
        pinnedView = null;
        pinnedPosition = -1;
        translateY = 0;
    }

    /**
     * Makes the section row at sectionPosition the stuck one and moves it up when the next
     * section row reaches it.
     */
    void ensurePinnedShadow(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
        // With fewer than two visible rows, nothing is pinned.
        if (visibleItemCount < 2) {
            destroyPinnedShadow();
            return;
        }
        // A copy of a different section is dropped so the current section's row is built instead.
        if (pinnedView != null && pinnedPosition != sectionPosition) {
            destroyPinnedShadow();
        }
        // createPinnedShadow fails before the first layout (zero width), which leaves nothing
        // pinned.
        if (pinnedView == null && !createPinnedShadow(sectionPosition)) {
            return;
        }
        translateY = 0;
        ListAdapter adapter = getAdapter();
        // Scans the visible rows after the section, stopping at the adapter's end.
        int last = Math.min(firstVisibleItem + visibleItemCount, adapter.getCount());
        for (int p = sectionPosition + 1; p < last; p++) {
            // Positions at or before the first visible row are skipped, as is any row that is not
            // a section; the first section row found ends the scan.
            if (p <= firstVisibleItem || !isPinnedViewType(adapter, adapter.getItemViewType(p))) {
                continue;
            }
            View next = getChildAt(p - firstVisibleItem);
            if (next != null) {
                // The gap between the next section's top and the copy's bottom: a 50 px copy with
                // no padding and the next section's top at 30 gives -20, so the copy is drawn 20
                // px higher; a positive gap leaves it in place.
                int distance = next.getTop() - (pinnedView.getBottom() + getPaddingTop());
                translateY = distance < 0 ? distance : 0;
            }
            break;
        }
        invalidate();
    }

    /** The closest section row at or before position, or -1. */
    int findSectionPosition(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return -1;
        }
        // Starts at position, clamped to the last row, and walks back; an empty adapter starts at
        // -1 and returns -1.
        for (int p = Math.min(position, adapter.getCount() - 1); p >= 0; p--) {
            if (isPinnedViewType(adapter, adapter.getItemViewType(p))) {
                return p;
            }
        }
        return -1;
    }

    private boolean createPinnedShadow(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount() || getWidth() == 0) {
            return false;
        }
        // The row is built anew from the adapter with no recycled view, so it is a separate view
        // from the row shown in the list.
        View view = adapter.getView(position, null, this);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The width is exactly the list's inner width; the height is the row's fixed layout height
        // if it has one, and otherwise whatever the row asks for.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Laid out at 0,0; dispatchDraw moves the canvas rather than the view.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        pinnedView = view;
        pinnedPosition = position;
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            canvas.save();
            // Offset by the padding and by translateY, so the copy sits just inside the list's top
            // edge or slides above it.
            canvas.translate(getPaddingLeft(), getPaddingTop() + translateY);
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }
}

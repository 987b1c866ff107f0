/*
 * Draws a separate header view over an ExpandableListView as the title of the group at the top.
 * Its placement comes from what the adapter's getPinnedHeaderType says about the first visible
 * row. The header is measured in onMeasure, placed in onLayout and on every scroll by
 * configureHeaderView, and drawn after the rows in dispatchDraw. Touches that start and end on the
 * header are taken by dispatchTouchEvent and toggle the group of the first visible row. Nothing is
 * pinned unless a header view is set and the adapter implements PinnedHeaderAdapter.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list whose current group title stays pinned at the top while its children scroll
 * under it; the next group pushes it up. A tap on the pinned title collapses or expands that
 * group. The adapter (a PinnedHeaderAdapter) says per row how the pinned title looks and fills it.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /** Header states returned by getPinnedHeaderType. */
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    public interface PinnedHeaderAdapter {
        /** 0 no pinned title, 1 pinned, 2 pushed up by the next group. childPosition is -1 for a group row. */
        int getPinnedHeaderType(int groupPosition, int childPosition);

        void configurePinnedHeader(View header, int groupPosition, int childPosition, int alpha);

        /** 1 when the group was opened from the pinned title, 0 otherwise. */
        int getPinnedState(int groupPosition);

        void setPinnedState(int groupPosition, int state);
    }

    /**
     * Never added as a child; it is measured, laid out and drawn by this class directly.
     */
    private View headerView;
    /**
     * Decides both whether the header is drawn and whether touches on it are intercepted.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private PinnedHeaderAdapter pinnedAdapter;
    /**
     * Where the current gesture went down; compared with the ACTION_UP point to tell a tap from a
     * drag.
     */
    private float downX;
    private float downY;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // Registering through super makes this view receive its own onScroll, which repositions
        // the header.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    /** The view drawn as the pinned group title. */
    public void setHeaderView(View view) {
        headerView = view;
        // measureChild reads the child's layout params, so a full-width, content-high size is
        // supplied when none is set.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves pinnedAdapter null, which turns off the pinned header and its
        // touch handling.
        pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured against the list's own specs, so a MATCH_PARENT header takes
            // the list's width.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Reset to the top on each layout; configureHeaderView then moves it if it is being
            // pushed up.
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            // Drawn after the rows so that it covers the rows beneath it.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerVisible && headerView != null && pinnedAdapter != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // A down inside the header's area is consumed, so the row under the header
                    // never sees the press.
                    if (downX <= headerWidth && downY <= headerView.getBottom()) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float x = ev.getX();
                    float y = ev.getY();
                    // A tap counts when both down and up lie on the header and the finger moved
                    // less than the header's width sideways and less than its height vertically.
                    if (Math.abs(x - downX) < headerWidth && downY <= headerView.getBottom()
                            && y <= headerView.getBottom() && Math.abs(y - downY) < headerHeight) {
                        // Toggles the group of the first visible row, which is the group whose
                        // title is pinned.
                        toggleGroup(getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition())));
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void toggleGroup(int groupPosition) {
        // A negative group means the first visible position maps to no group row or child row.
        if (groupPosition < 0) {
            return;
        }
        if (isGroupExpanded(groupPosition)) {
            collapseGroup(groupPosition);
            // The pinned state records for the adapter whether the group was opened from the
            // header: 0 after collapsing, 1 after expanding.
            pinnedAdapter.setPinnedState(groupPosition, 0);
        } else {
            expandGroup(groupPosition);
            pinnedAdapter.setPinnedState(groupPosition, 1);
        }
        // Brings the toggled group's row to the top of the list.
        setSelectedGroup(groupPosition);
    }

    /** Places the pinned title for the row at position (the first visible one). */
    void configureHeaderView(int position) {
        // With no header, no PinnedHeaderAdapter or no groups, the header is hidden rather than
        // drawn with old content.
        if (headerView == null || pinnedAdapter == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            headerVisible = false;
            return;
        }
        long packed = getExpandableListPosition(position);
        int group = getPackedPositionGroup(packed);
        // child is -1 when the first visible row is the group row itself.
        int child = getPackedPositionChild(packed);
        if (group < 0) {
            headerVisible = false;
            return;
        }
        switch (pinnedAdapter.getPinnedHeaderType(group, child)) {
            case PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PINNED_HEADER_VISIBLE:
                pinnedAdapter.configurePinnedHeader(headerView, group, child, 255);
                // The header is laid out again only when an earlier push-up left it shifted, which
                // avoids a layout on every scroll.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                // The first visible row's bottom shows how far the next group has pushed in; with
                // no child, the header stays fully shown.
                int bottom = first == null ? headerHeight : first.getBottom();
                // Example: a 60 px header with the first row's bottom at 45 gives y = -15, so the
                // header slides 15 px up; a bottom of 60 or more keeps y at 0.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                // Alpha fades with the visible part of the header: y = -15 on a 60 px header gives
                // 255 * 45 / 60 = 191; a zero-height header stays opaque.
                int alpha = headerHeight == 0 ? 255 : 255 * (headerHeight + y) / headerHeight;
                pinnedAdapter.configurePinnedHeader(headerView, group, child, alpha);
                if (headerView.getTop() != y) {
                    // Only the vertical placement changes; the height stays headerHeight.
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
    }

    /**
     * Only onScroll is needed, so scroll-state changes are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll places the header again for the new first visible row.
        configureHeaderView(firstVisibleItem);
    }
}

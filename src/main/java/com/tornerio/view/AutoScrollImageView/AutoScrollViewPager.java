/*
 * Page changes come from a runnable that reposts itself on a main-thread handler. Attaching to a
 * window starts the wait. Every touch dispatched to the pager, or reported through onChildTouch,
 * cancels the pending move and schedules a new one. Detaching removes the move. At most one move
 * is pending at a time, because each restart removes the previous callback first.
 */
package com.tornerio.view.AutoScrollImageView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager that moves to the next page every few seconds while it is attached to a window, going
 * back to the first page after the last. A touch on one of its pages (onChildTouch) or on the
 * pager itself restarts the wait, so the user's page stays while it is handled.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page nothing moves, but the runnable still reposts
            // itself; with 3 pages, page 2 wraps to (2 + 1) % 3 = 0.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A page was touched: the next automatic move waits a full interval again. */
    public void onChildTouch(MotionEvent ev) {
        restartWait();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        restartWait();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartWait();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback here keeps the handler from paging a view that is no longer shown.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void restartWait() {
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, INTERVAL_MS);
    }
}

// Stand-in for DragSortListView (com.mobeta.android.dslv; not served by any registry). Written from this
// project's callers: a ListView where a long press picks a row up and lifting the finger over another
// row drops it there; only the members they call.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Reports a finished drag to the drop listener with the item positions (header rows not counted)
 * it was taken from and dropped on. The rows are not moved here: the listener reorders the data.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private final GestureDetector gestureDetector;
    private int dragFrom = INVALID_POSITION;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Nothing is drawn during a drag here, whereas the library's DragSortListView floats the
        // row under the finger while it moves.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (dropListener != null) {
                    dragFrom = pointToPosition((int) e.getX(), (int) e.getY());
                }
            }
        });
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The list's own touch handling is ended as cancelled, so the lift is not also a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (action == MotionEvent.ACTION_UP) {
            int from = dragFrom;
            int to = pointToPosition((int) ev.getX(), (int) ev.getY());
            dragFrom = INVALID_POSITION;
            int headers = getHeaderViewsCount();
            int count = getCount() - headers - getFooterViewsCount();
            if (to != INVALID_POSITION && to != from && dropListener != null) {
                int itemFrom = from - headers;
                int itemTo = to - headers;
                if (itemFrom >= 0 && itemFrom < count && itemTo >= 0 && itemTo < count) {
                    dropListener.drop(itemFrom, itemTo);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragFrom = INVALID_POSITION;
        }
        return true;
    }
}

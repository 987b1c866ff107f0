/*
 * Extends ScrollView to report the scroll offset to a ScrollListener on each touch event it
 * receives, and on finger lift to queue an empty message to ScrollStopHandler 20 ms later.
 */
package com.tornerio.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    /**
     * Delegates with defStyle 0; there is no context-only constructor, so an AttributeSet is
     * always passed in.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int scrollY;

    /** 运动事件的结束处理 */
    Handler scrollHandler = new ScrollStopHandler(this);
    ScrollListener listener;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            // Read before super handles the event, so the offset reported is the one from before
            // this event moves the content.
            scrollY = getScrollY();
            listener.onScroll(scrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(),
                    20);
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollListener {

        public void onScroll(int scrollY);

    }

    /**
     * @description 设置滚动监听器
     * @param scrollListener
     */
    public void setOnScrollListener(ScrollListener scrollListener) {
        this.listener = scrollListener;
    }

}

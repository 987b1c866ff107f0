/*
 * onFinishInflate picks the header views and registers a layout listener on the header.
 * onTouchEvent turns a downward drag, made while scrolled to the top, into a negative offset sent
 * to syncHandler as a message's first argument. release then sends offsets that fall back to 0
 * over timed steps. startY, pulling and offset are the state shared between touch phases, and
 * nothing is pulled until fullHeight is non-zero.
 */
package com.tornerio.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Scroll view with an elastic header: pulled down at its top, the header (the first child of its
 * content, topView) and the header's image (bottomView, the header's first child, or the header
 * itself) grow with the finger, damped; released, they shrink back step by step.
 */
public class DampView extends ScrollView {

    private static final float DAMPING = 0.4f;
    private static final int RELEASE_STEPS = 10;
    private static final long STEP_MS = 16L;

    View topView;
    View bottomView;
    /** height of the header as laid out (DampLayoutListener) */
    int fullHeight;
    int baseHeight;

    private final Handler syncHandler = new DampSyncHandler(this);
    private float startY;
    private boolean pulling;
    private int offset;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                topView = content.getChildAt(0);
                bottomView = topView;
                if (topView instanceof ViewGroup && ((ViewGroup) topView).getChildCount() > 0) {
                    bottomView = ((ViewGroup) topView).getChildAt(0);
                }
                topView.getViewTreeObserver().addOnGlobalLayoutListener(new DampLayoutListener(this));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Until the header is found and has a laid-out height, the view scrolls as a plain
        // ScrollView.
        if (topView == null || fullHeight == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (getScrollY() == 0 && dy > 0) {
                    pulling = true;
                    // Only the damped share of the drag reaches the header: a 100 px drag gives an
                    // offset of -40.
                    offset = -(int) (dy * DAMPING);
                    syncHandler.sendMessage(syncHandler.obtainMessage(0, offset, 0));
                    // Consuming the move keeps the ScrollView from scrolling while the header is
                    // pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag that never pulled the header is finished as a normal scroll gesture.
                if (pulling) {
                    pulling = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Shrinks the header back to its laid-out height in equal steps. */
    private void release() {
        int start = offset;
        for (int i = 1; i <= RELEASE_STEPS; i++) {
            // Integer division rounds toward zero, so from -45 the steps are -41, -36, and so on,
            // and the tenth is 0; each is sent 16 ms after the one before.
            int step = start - start * i / RELEASE_STEPS;
            syncHandler.sendMessageDelayed(syncHandler.obtainMessage(0, step, 0), STEP_MS * i);
        }
        // The field resets at once, while the queued steps are still delivered over the next 160
        // ms.
        offset = 0;
    }
}

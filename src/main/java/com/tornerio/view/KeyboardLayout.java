/*
 * onSizeChanged compares each new height with a reference height recorded at the first size
 * change. It reports the result to the listener as one of the three negative state constants, and
 * a shorter height means the keyboard is showing.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that tells its listener when the soft keyboard shows or hides, judged from its own
 * height: it shrinks when the keyboard shows and grows back when it hides.
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_INIT = -1;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_SHOW = -3;

    public interface onKybdsChangeListener {
        void onKeyBoardStateChange(int state);
    }

    private onKybdsChangeListener listener;
    private boolean initialized;
    private int initialHeight;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnkbdStateListener(onKybdsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size change only sets the reference and reports INIT.
        if (!initialized) {
            initialized = true;
            initialHeight = h;
            notifyState(KEYBOARD_STATE_INIT);
        } else if (h < initialHeight) {
            notifyState(KEYBOARD_STATE_SHOW);
        } else {
            // An equal or taller height reports HIDE and can raise the reference, so a first
            // height taken with the keyboard open is corrected later; a change of width alone also
            // reports HIDE.
            initialHeight = Math.max(initialHeight, h);
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        // With no listener set, changes go unreported.
        if (listener != null) {
            listener.onKeyBoardStateChange(state);
        }
    }
}

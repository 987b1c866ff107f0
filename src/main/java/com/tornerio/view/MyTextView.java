/*
 * Subclass that only forwards the three TextView constructors and adds no behaviour of its own.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view used across its layouts; it draws and behaves as a TextView.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML goes through this constructor.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

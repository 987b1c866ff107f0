/*
 * Declares nothing but constructors; its measuring is inherited unchanged from SoleGridView, so a
 * change to that class changes this grid too.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid that shows all its rows (it measures to its full content height, as SoleGridView does),
 * so it can sit inside a scrolling parent.
 */
public class NoScrollGridView extends SoleGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

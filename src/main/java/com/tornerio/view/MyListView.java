/*
 * Only forwards its three constructors; measuring and all list behaviour come unchanged from
 * NoScrollListView.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * List of the contacts pages, shown with all its rows inside the page's scrolling parent.
 */
public class MyListView extends NoScrollListView {

    public MyListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this attribute-set constructor.
     */
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * Toolbar subclass with only the AttributeSet constructors, so it is built from layout XML or with
 * explicit attributes; both call init, whose body is empty.
 */
package com.tornerio.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class SoleToolBar extends Toolbar {

    public SoleToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SoleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {

    }

}

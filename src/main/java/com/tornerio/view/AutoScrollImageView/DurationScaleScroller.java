/*
 * Scroller that multiplies the duration passed to startScroll by a settable factor, so pager
 * scrolls run faster or slower.
 */
package com.tornerio.view.AutoScrollImageView;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaleScroller extends Scroller {
    /**
     * Multiplier for each duration; at 0.5 a 1000 ms scroll takes 500 ms.
     */
    private double durationFactor = 0.5D;

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationFactor(double factor) {
        this.durationFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The int cast truncates, so 333 ms times 0.5 gives 166.5, which becomes 166.
        double f = (double) duration*this.durationFactor;
        super.startScroll(startX, startY, dx, dy,(int) f);
    }
}

/*
 * ViewPager made to page vertically: touch coordinates are swapped between axes before the base
 * class sees them, and a page transformer cancels the horizontal slide and moves each page
 * vertically instead.
 */
package com.tornerio.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private MotionEvent swapAxes(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is rescaled to the other's range; on a 1080 by 1920 view, a touch at (1080, 0)
        // becomes (0, 1920). The event is changed in place, and applying the swap twice restores
        // the original coordinates.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    private void init() {
        setPageTransformer(true, new PageFadeTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    private class PageFadeTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Written as !(position <= 1) so NaN is hidden too; pages more than one page away from
            // the current one are invisible.
            if (position < -1 || !(position <= 1)) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // translationX cancels the base class's horizontal offset, and translationY places
                // the page above or below by the same fraction of its height.
                page.setTranslationX(page.getWidth() * -position);
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MotionEvent swappedEv = swapAxes(ev);
        boolean ret = super.onInterceptTouchEvent(swappedEv);
        // Swaps back because the event is modified in place and still goes to children when it is
        // not intercepted.
        swapAxes(ev);
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here the event is left in its swapped form.
        return super.onTouchEvent(swapAxes(ev));
    }
}

package com.tornerio.view.AutoScrollImageView;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

    /**
     * Image page that reports each touch-down to its parent pager before normal touch handling.
     */
    class TouchImageView extends ImageView {

        final ImagePagerAdapter adapter;

        /**
         * Simple constructor to use when creating a view from code.
         *
         * @param adapter The adapter that owns this view.
         * @param context The Context the view is running in, through which it can
         *                access the current theme, resources, etc.
         */
        TouchImageView(ImagePagerAdapter adapter, Context context) {
            super(context);
            this.adapter = adapter;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Only ACTION_DOWN is forwarded, and the event itself is still handled below.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // The parent must be an AutoScrollViewPager, or this cast throws
                // ClassCastException.
                AutoScrollViewPager parent = (AutoScrollViewPager) getParent();
                parent.onChildTouch(ev);
            }
            return super.onTouchEvent(ev);

        }
    }

/*
 * Pages through a fixed list of prebuilt views, and on the last page wires the start control to a
 * listener that calls the guide-hiding callback.
 */
package com.tornerio.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tornerio.ui.fragment.GuideFragment;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * Description:引导页viewPager适配器
 */
public class WelcomleViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    GuideFragment.GuideSlideHide slideHide;

    public WelcomleViewPagerAdapter(ArrayList<View> views, GuideFragment.GuideSlideHide slideHide) {
        this.views = views;
        this.slideHide = slideHide;
    }

    /**
     * Removes the same view that instantiateItem added for this position, and the container must
     * be a ViewPager.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // Only the last page gets the start listener, and because the lookup searches the whole
        // container, a view with id iv_start_main must be present there.
        if (position == views.size() - 1) {
            TextView begin = (TextView) container.findViewById(R.id.iv_start_main);
            begin.setOnClickListener(new GuideStartClickListener(this));
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page's key object is its view, so an identity comparison matches them.
        return arg0 == arg1;
    }
}

/*
 * Serves a fixed list of fragments to a pager by position. Both the page count and each page come
 * straight from the list passed in, which the adapter keeps by reference.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PageViewFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private Context context;


    public PageViewFragmentAdapter(FragmentManager fm, Context context,
                                   List<Fragment> fragments) {
        super(fm);
        this.context=context;
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        // Hands back the same fragment instance every time the pager asks for this position.
        return fragments.get(position);
    }
}

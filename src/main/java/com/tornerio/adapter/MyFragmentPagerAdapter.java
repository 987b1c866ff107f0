/*
 * Pages through a list of fragments held in a generic list, casting each element to Fragment when
 * a page is requested. Page titles come from an optional array given to the second constructor.
 */
package com.tornerio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    private ArrayList<T> items;
    private String[] titles;

    /**
     * Leaves titles null, so getPageTitle can only be used on adapters built with the other
     * constructor.
     */
    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<T> items) {
        super(fm);
        this.items = items;
    }
    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<T> items, String[] titles) {
        super(fm);
        this.items = items;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each element of items must be a Fragment, or this cast throws ClassCastException.
        return (Fragment) items.get(position);
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least getCount() entries.
        return titles[position];
    }
}

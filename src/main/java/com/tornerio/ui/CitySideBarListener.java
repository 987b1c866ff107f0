/*
 * Scrolls the city list to the section that starts with the letter touched on the side bar.
 */
package com.tornerio.ui;

import com.tornerio.view.SideBar;

/**
 * 城市的右侧侧拉栏的点击事件
 */
class CitySideBarListener implements SideBar.OnTouchingLetterChangedListener {


    final City_ListView_Activity activity;

        CitySideBarListener(City_ListView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of s is used, and the call ends if the adapter is not yet set.
        if (s == null || activity.cityAdapter ==null) return;
        int position = activity.cityAdapter
                .getPositionForSection(s.charAt(0));
        // A position of -1 leaves the list where it is.
        if (position != -1) {
            // Header rows sit before the adapter's rows, so their count is added: a section at 5
            // with one header selects row 6.
            if (activity.cityListView.getHeaderViewsCount() > 0) {
                activity.cityListView.setSelection(position + activity.cityListView.getHeaderViewsCount());
            } else {
                activity.cityListView.setSelection(position);
            }
        }
    }
}

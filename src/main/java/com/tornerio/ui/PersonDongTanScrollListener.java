/*
 * Scroll callback for the parallax list on PersonDongTanActivity.
 */
package com.tornerio.ui;

import android.widget.AbsListView;

import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.view.ParallaxScollListView;

class PersonDongTanScrollListener implements ParallaxScollListView.ParallaxScrollCallback {
    final PersonDongTanActivity activity;

    PersonDongTanScrollListener(PersonDongTanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {

        // The first scroll while isSending is set clears that flag and the isLongClick state of
        // every event. It then refreshes the adapter so the rows redraw. Later scrolls skip this
        // block until isSending is set again.
        if (activity.isSending) {
            activity.isSending = false;
            for (DynamicCircleEventUtil.TypesEntity.EventListsEntity type : activity.eventLists) {
                type.isLongClick = false;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Each scroll change passes the fixed value 2.0 to the list's setViewsBounds.
        activity.listView.setViewsBounds(2.0);

    }

}

/*
 * Click listener that closes the GroupSearchResultActivity it was built with, whichever view was
 * tapped.
 */
package com.tornerio.ui;

import android.view.View;

class GroupSearchResultBackListener implements View.OnClickListener {
    final GroupSearchResultActivity activity;

    GroupSearchResultBackListener(GroupSearchResultActivity groupSearchResultActivity) {
        activity = groupSearchResultActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

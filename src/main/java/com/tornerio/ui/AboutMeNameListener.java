/*
 * Click handler that finishes the owning CreateGroupActivity on any tap of its view, ignoring
 * which view was tapped.
 */
package com.tornerio.ui;

import android.view.View;

class AboutMeNameListener implements View.OnClickListener {
    final CreateGroupActivity activity;

    AboutMeNameListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

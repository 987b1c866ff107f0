/*
 * Click handler that closes the owning CreateGroupActivity by calling finish on it whenever its
 * view is tapped.
 */
package com.tornerio.ui;

import android.view.View;

class AboutMeBackListener implements View.OnClickListener {
    final CreateGroupActivity activity;

    AboutMeBackListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

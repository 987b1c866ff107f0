/*
 * Closes the large-picture screen when the attached view is clicked, by finishing the activity it
 * was constructed with.
 */
package com.tornerio.ui;

import android.view.View;

class PersonBigPicBackListener implements View.OnClickListener {
    final PersonBigPicActivity activity;

    PersonBigPicBackListener(PersonBigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

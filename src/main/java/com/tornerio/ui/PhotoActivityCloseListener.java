/*
 * Closes the photo screen on click by finishing the activity it was built with.
 */
package com.tornerio.ui;

import android.view.View;

class PhotoActivityCloseListener implements View.OnClickListener {

    final PhotoActivity activity;

    PhotoActivityCloseListener(PhotoActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

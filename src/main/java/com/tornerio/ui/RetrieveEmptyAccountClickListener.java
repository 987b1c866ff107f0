/*
 * Closes RetrieveEmptyAccountActivity when the view it is attached to is clicked.
 */
package com.tornerio.ui;

import android.view.View;

class RetrieveEmptyAccountClickListener implements View.OnClickListener {
    final RetrieveEmptyAccountActivity activity;

    RetrieveEmptyAccountClickListener(RetrieveEmptyAccountActivity retrieveemptyaccountactivity) {
        super();
        activity = retrieveemptyaccountactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

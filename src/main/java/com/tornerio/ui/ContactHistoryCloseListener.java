/*
 * Finishes the contact history activity whenever the view this listener is attached to is clicked.
 */
package com.tornerio.ui;

import android.view.View;

class ContactHistoryCloseListener implements View.OnClickListener{
    final ContactHistoryActivity activity;

    ContactHistoryCloseListener(ContactHistoryActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Gives keyboard focus to the activity's title_mid_tv when run.
 */
package com.tornerio.ui;

class FocusRunnable implements Runnable {
    final SearchByCompanyOrProductOrContasctsActivity activity;

    FocusRunnable(SearchByCompanyOrProductOrContasctsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The view is made focusable, also in touch mode, so that requestFocus can succeed.
        activity.title_mid_tv.setFocusable(true);
        activity.title_mid_tv.setFocusableInTouchMode(true);
        activity.title_mid_tv.requestFocus();
    }
}

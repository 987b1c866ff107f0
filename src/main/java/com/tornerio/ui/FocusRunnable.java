package com.tornerio.ui;

/**
 * Gives the search title field focus, including in touch mode, so it can take keyboard input.
 */
class FocusRunnable implements Runnable {
    final SearchByCompanyOrProductOrContasctsActivity activity;

    FocusRunnable(SearchByCompanyOrProductOrContasctsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.titleText.setFocusable(true);
        activity.titleText.setFocusableInTouchMode(true);
        activity.titleText.requestFocus();
    }
}

/*
 * Runnable that holds the letter list view and reads its popup field when run.
 */
package com.tornerio.view;

/**
 * Hides the letter popup of a MyLetterListView, run a moment after the finger leaves the bar.
 */
class HidePopupTask implements Runnable {
    final MyLetterListView letterListView;

    HidePopupTask(MyLetterListView letterListView) {
        this.letterListView = letterListView;
    }

    @Override
    public void run() {
        // The popup may be null or already hidden when this runs; dismiss is then skipped.
        if (letterListView.popup != null && letterListView.popup.isShowing()) {
            letterListView.popup.dismiss();
        }
    }
}

/*
 * Forwards a click on any view it is set on to fragment.showShareDialog, passing false, null and
 * false.
 */
package com.tornerio.ui.fragment;

import android.view.View;

class EndingClickListener implements View.OnClickListener {
    final EndingFragment fragment;

    EndingClickListener(EndingFragment endingFragment) {
        fragment = endingFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showShareDialog(false, null, false);
    }
}

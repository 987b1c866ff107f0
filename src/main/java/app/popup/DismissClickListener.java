/*
 * Click listener that dismisses the given TwoLevelListPopup whenever the view it is attached to is
 * clicked.
 */
package app.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TwoLevelListPopup owner;

    DismissClickListener(TwoLevelListPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}

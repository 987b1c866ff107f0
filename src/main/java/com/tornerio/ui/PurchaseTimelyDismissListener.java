package com.tornerio.ui;

import com.tornerio.view.MatchingDialog;

/**
 * Confirm listener of the NewPurchaseTimelyActivity matching dialog; closes the activity.
 */
class PurchaseTimelyDismissListener implements MatchingDialog.MatchListener {

    final PurchaseTimelyHolder holder;

    PurchaseTimelyDismissListener(PurchaseTimelyHolder holder_) {
        this.holder = holder_;
    }

    @Override
    public void onConfirm() {
        // Sets the static flag before finishing so other screens can read it after this activity
        // is gone.
        NewPurchaseTimelyActivity.purchasing = true;
        holder.activity.finish();
    }
}

/*
 * Handles the two buttons of the clear-cache confirmation dialog: the left one only closes it, and
 * the right one starts the clearing work in the background.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

class ClearCacheDialogListener implements InputDialog.ButtonClickListener {

    final MyInfosetupActivity activity;
    final InputDialog dialog;

    ClearCacheDialogListener(MyInfosetupActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The loading dialog is shown before the thread starts, so it is already up when the
        // thread's completion message arrives.
        dialog.dismiss();
        activity.showLoadingDialog(activity.getString(R.string.clear_cache_toast), true);
        new ClearCacheThread(this).start();
    }
}

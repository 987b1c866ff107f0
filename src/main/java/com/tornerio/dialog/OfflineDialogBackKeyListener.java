/*
 * Key listener for ForcedOfflineDialog that swallows the back key so the dialog cannot be closed
 * that way, while every other key is passed on.
 */
package com.tornerio.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键，防止关闭该弹出窗口
 */
 class OfflineDialogBackKeyListener implements android.content.DialogInterface.OnKeyListener
{
    final ForcedOfflineDialog dialog;

    OfflineDialogBackKeyListener(ForcedOfflineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
        // Consumes only the first back press; repeats fall through and return false, but the first
        // press already stops the dialog from closing.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;
        }
        // Returning false lets the dialog handle all other keys in its normal way.
        return false;
    }
}

/*
 * Consumes the Back key for an order-delete dialog. The down and up events of one press both have
 * repeat count 0, so both are taken and the dialog never sees them.
 */
package com.tornerio.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截对话框返回键的监听器类
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
    final OrderDeleteDialog dialog;

	BackKeyListener(OrderDeleteDialog dialog)
	{
        this.dialog = dialog;
	}

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		boolean flag = false;
		// Held-key repeats and all other keys return false and go to the dialog's default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && keyEvent.getRepeatCount() == 0)
		{
			flag = true;
		}
		return flag;
    }
}

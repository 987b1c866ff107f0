/*
 * Consumes the Back key for the nickname dialog. Both the down and up events of one press have
 * repeat count 0, so both are taken.
 */
package com.tornerio.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截对话框返回键的监听器类
 */
class ModifyDialogKeyListener implements DialogInterface.OnKeyListener
{
	final ModifyNicknameDialog dialog;

	ModifyDialogKeyListener(ModifyNicknameDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		boolean flag = false;
		// Held-key repeats and other keys return false and go to the dialog's default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			flag = true;
		}
		return flag;
	}
}

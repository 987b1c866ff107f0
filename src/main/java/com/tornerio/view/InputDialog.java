/*
 * Shows a text-entry dialog with a 250-character counter and a confirm button, and passes the
 * typed text to an OnConfirmListener. The AlertDialog is created empty in the constructor. show()
 * displays it, then installs its own layout and wires SoftInputClickListener, CountTextWatcher and
 * ConfirmClickListener. Those listeners read inputMethodManager and listener back from this
 * object.
 */
package com.tornerio.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

public class InputDialog {
	private String hint;

	/**
	 * Package-private so SoftInputClickListener can raise the keyboard through it.
	 */
	final InputMethodManager inputMethodManager;
	
	private DisplayMetrics mDisplayMetrics;
	/**
	 * Read at click time, so it may be set before or after show().
	 */
	OnConfirmListener listener;
    AlertDialog dialog ;
	public InputDialog(Context context) {
		mDisplayMetrics = context.getResources().getDisplayMetrics();
		dialog = new AlertDialog.Builder(context).create();
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void show() {
        if (dialog != null) {
            dialog.show();
            // The flags are cleared after show(), once the AlertDialog has set up its window, so
            // the EditText can take focus and the keyboard can open.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Window window = dialog.getWindow();
            final int SCREEN_WIDTH = mDisplayMetrics.widthPixels;
    		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    		// The dialog is as wide as the screen less 60 pixels, so a 1080-pixel screen gives
    		// 1020.
    		lp.width = SCREEN_WIDTH-60; 
    		dialog.getWindow().setAttributes(lp);
    		
            // Each call sets the layout again and attaches fresh listeners, so text from an
            // earlier showing is not kept.
            window.setContentView(R.layout.dialog_supply);
            final RelativeLayout rl_edit_area = (RelativeLayout) window.findViewById(R.id.rl_edit_area);
            final EditText et_msg = (EditText) window.findViewById(R.id.et_msg);
            final TextView tv_num = (TextView) window.findViewById(R.id.tv_num);

            // The hint takes effect only if it was set before show().
            if (!TextUtils.isEmpty(hint))
            	et_msg.setHint(hint);
            rl_edit_area.setOnClickListener(new SoftInputClickListener(this,et_msg));
            
            //监听输入字符个数
            et_msg.addTextChangedListener(new CountTextWatcher(this,et_msg,tv_num));
            
            
            Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new ConfirmClickListener(this,et_msg));
        }

    }
	
    public void setOnConfirmListener(OnConfirmListener listener){
    	this.listener = listener;
    }


	public interface OnConfirmListener{
		public void onConfirm(Dialog dialog,String str);
		
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
	
}

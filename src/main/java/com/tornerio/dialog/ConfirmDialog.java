/*
 * Two-button confirmation dialog that reports a confirm tap by sending a message to a
 * caller-supplied Handler rather than calling a listener interface. The layout is built in
 * onCreate, so the constructor only keeps the title and optional button labels in fields, and they
 * are applied on first show. An empty label leaves the layout's own button text. Both buttons
 * close the dialog.
 */
package com.tornerio.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;
import com.galvanix.ichat.util.StringUtils;

public class ConfirmDialog extends AlertDialog implements View.OnClickListener {
    private Context context;
    private String title = "";
    private Button enterButton, cancelButton;
    TextView titleView;
    private String enterText, cancelText;
    String message = "";
    /**
     * textHandler is a TextUpdateHandler bound to this dialog; each message sent to it copies the
     * message field into titleView, which exists only after onCreate.
     */
    private Handler resultHandler, textHandler = new TextUpdateHandler(this);

    /**
     * handler must be non-null by the time the confirm button is tapped; cancelTxt and enterTxt
     * may be null or empty to keep the default labels.
     */
    public ConfirmDialog(Context context, String title, Handler handler, String cancelTxt, String enterTxt) {
        super(context);
        this.title = title;
        this.resultHandler = handler;
        this.context = context;
        this.cancelText = cancelTxt;
        this.enterText = enterTxt;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter:
                // The result handler is told "confirmed" with what = COMMON_DIALOG_CONFIRM.
                // Receivers must match this exact code. Cancel sends nothing.
                this.resultHandler.obtainMessage(HandlerConstant.COMMON_DIALOG_CONFIRM).sendToTarget();
                // falls through: both buttons close the dialog
            case R.id.cancel:
                dismiss();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.del_msg_select_dialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width comes from the common_dialog_width dimension, and the height wraps the content.
        wl.width = (int) this.context.getResources().getDimension(R.dimen.common_dialog_width);

        window.setAttributes(wl);

        this.titleView = (TextView) this.findViewById(R.id.title);

        this.titleView.setText(title);

        this.enterButton = (Button) this.findViewById(R.id.enter);

        this.cancelButton = (Button) this.findViewById(R.id.cancel);

        if (!StringUtils.isEmpty(enterText)) {
            this.enterButton.setText(enterText);
        }
        if (!StringUtils.isEmpty(cancelText)) {
            this.cancelButton.setText(cancelText);
        }
        this.enterButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }
}

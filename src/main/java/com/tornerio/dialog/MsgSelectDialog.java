/*
 * Confirm/cancel dialog that reports the user's choice through a Handler supplied by the caller.
 * On confirm it builds a message whose what and payload depend on mode, sets the global
 * AppState.confirmed flag and dismisses. Cancel dismisses and clears the flag. The title view is
 * created in onCreate, and setText later replaces the title text through a handler.
 */
package com.tornerio.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.Product;
import com.tornerio.utils.AppState;
import com.example.ui.R;

/**
 * 通用的对话框提示
 */
public class MsgSelectDialog extends AlertDialog implements
        View.OnClickListener {
    TextView titleView;
    private String title = "";
    String text = "";
    private Button enterButton,cancelButton;
    private Handler callback;
    /**
     * Chooses the confirm message: 1 sends 3003, 2 sends the HandlerConstant value, 3 sends 3002
     * carrying product and the two ints, and any other value sends 3002 with the mode as a string.
     */
    private int mode;
    private Product product;
    private int firstValue;
    private int secondValue;
    private Context context;

    /**
     * mode defaults to 0, so confirm sends 3002 with obj "0".
     */
    public MsgSelectDialog(Context context, String title, Handler callback) {
        super(context);
        this.title = title;
        this.callback = callback;
        mode = 0;
        this.context = context;
    }

    public MsgSelectDialog(Context context, String title, Handler callback,
                           int mode) {
        super(context);
        this.title = title;
        this.callback = callback;
        this.mode = mode;
        this.context = context;
    }

    /**
     * Built with the no-argument Handler constructor during construction, so it is bound to the
     * Looper of the thread that creates the dialog.
     */
    private Handler refreshHandler = new TitleUpdateHandler(this);

    public void setText(String text) {
        this.text = text;
        // The text goes through the handler instead of straight to the view; the handler reads the
        // field when it runs.
        refreshHandler.sendEmptyMessage(1);
    }

    @Override
    public void onClick(View v) {
        Message message;
        switch (v.getId()) {
            case R.id.enter: {
                if (mode == 1) {
                    message = callback.obtainMessage(3003);
                } else if (mode == 2) {
                    message = callback.obtainMessage(HandlerConstant.DELECT_XIAOMISHU);
                } else if (mode == 3) {
                    message = callback.obtainMessage(3002);
                    message.obj = product;
                    message.arg1 = firstValue;
                    message.arg2 = secondValue;
                } else {
                    message = callback.obtainMessage(3002);
                    message.obj = String.valueOf(mode);
                }
                // The flag is written before the message is queued, so it is already true by the
                // time the message is handled.
                AppState.confirmed = true;
                message.sendToTarget();

                this.dismiss();
                break;
            }
            case R.id.cancel: {
                this.dismiss();
                AppState.confirmed = false;
                break;
            }

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.del_msg_select_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width comes from a dimension resource in pixels, truncated to int, and the height
        // wraps the content.
        params.width = (int) context.getResources().getDimension(R.dimen.common_dialog_width);
        window.setAttributes(params);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        enterButton = (Button) findViewById(R.id.enter);
        cancelButton = (Button) findViewById(R.id.cancel);

        enterButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


    }
}

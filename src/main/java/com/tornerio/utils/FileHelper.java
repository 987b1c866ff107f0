/*
 * A dialog built from the del_msg_select_dialog layout that shows a title and reports the pressed
 * button to the caller's Handler. Cancel sends what 152140 and dismisses the dialog. Enter sends
 * what 152141 and leaves the dialog open. The window width comes from a dimension resource and the
 * height wraps its content.
 */
package com.tornerio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.ui.R;

public class FileHelper extends AlertDialog implements View.OnClickListener {

    private Context context;
    private TextView titleView;
    private Button enterButton;
    private Button cancelButton;

    private String title = "";

    private String placeholder = "";

    private Handler handler;

    /**
     * Zero means no selection. In that case arg1 is not set and keeps the 0 a newly obtained
     * Message carries, so the receiver sees 0 either way.
     */
    private int selected = 0;

    public FileHelper(Context context, String title, Handler handler) {
        super(context);
        this.title = title;
        this.handler = handler;
        this.context = context;
        selected = 0;
    }
    public FileHelper(Context context, String title, Handler handler,int selected) {
        super(context);
        this.title = title;
        this.handler = handler;
        this.context = context;
        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                handler.obtainMessage(152140).sendToTarget();
                dismiss();
                break;
            case R.id.enter:
                // The Message is built from this handler, so sendToTarget delivers it to that same
                // handler.
                Message message = handler.obtainMessage(152141);
                if(selected != 0){
                    message.arg1 = selected;
                }
                message.sendToTarget();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.del_msg_select_dialog);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度自适应的关键代码
        // getDimension returns pixels as a float, and the cast truncates it; for example, 280.7 px
        // becomes a width of 280.
        int width = (int) context.getResources().getDimension(R.dimen.common_dialog_width);
        lp.width = width;
        dialogWindow.setAttributes(lp);


        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        // The ids enter and cancel are the same ids that onClick switches on. Renaming them in the
        // layout would break the dispatch.
        enterButton = (Button) findViewById(R.id.enter);
        cancelButton = (Button) findViewById(R.id.cancel);

        enterButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}

/*
 * Shows one message with a single button that dismisses the dialog through DismissClickListener.
 * The message waits in a field until onCreate runs on first show, so messageView and rightButton
 * are null before then.
 */
package com.tornerio.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.ui.R;

public class MessageDialog extends AlertDialog  {
    private Context context;
    private String message = "";

    private TextView messageView;
    private TextView rightButton;


    public MessageDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;


    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_toast_dialog);
        this.messageView = (TextView) this.findViewById(R.id.dialogText);
        rightButton=(TextView) this.findViewById(R.id.dialogRightBtn);
        this.messageView.setText(message);
        rightButton.setOnClickListener(new DismissClickListener(this));
    }

}

/*
 * Alert dialog that shows one hint message in its own layout; the text is fixed when the dialog is
 * built and written into the hint view in onCreate.
 */
package com.tornerio.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.ui.R;

public class EmptyContentDialog extends AlertDialog{

    /**
     * Default text, kept when the one-argument constructor is used.
     */
    private String message = "标题或者相片为空，请重新填写，再发布!";
    private TextView hintView;

    public EmptyContentDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public EmptyContentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_content_comment);
        hintView = (TextView) findViewById(R.id.comment_hint_text);
        hintView.setText(message);
    }

}

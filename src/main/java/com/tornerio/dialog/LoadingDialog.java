/*
 * Spinner dialog whose layout is set in the constructor, so setLoadingText can change the label
 * any time after construction, whether before or after show.
 */
package com.tornerio.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.example.ui.R;

/**
 * 菊花的Dialog
 */
public class LoadingDialog extends AlertDialog {
    private TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        initViews();
    }

    private void initViews() {
        this.setContentView(R.layout.custom_loading_dialog_layout);
        this.loadingText = (TextView) this.findViewById(R.id.loading_text_tv);
    }

    public void setLoadingText(String loadingText) {
        this.loadingText.setText(loadingText);
    }
}

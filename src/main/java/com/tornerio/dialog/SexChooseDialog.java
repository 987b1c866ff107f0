/*
 * Offers two choices in a dialog and passes the string 男 or 女 for the tapped one to a
 * SexSelectListener, then closes. Tapping outside closes it without any callback.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.ui.R;

/**
 * 设置性别对话框
 */
public class SexChooseDialog extends Dialog implements View.OnClickListener {

    public SexChooseDialog(Context context) {
        super(context, R.style.custom_dialog);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_sex_choose);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_man).setOnClickListener(this);
        findViewById(R.id.tv_woman).setOnClickListener(this);
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    private SexSelectListener listener;

    public interface SexSelectListener {
        void onSexSelected(String sex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_man:
                // setListener must be called before showing the dialog, as the listener is used
                // without a null check.
                listener.onSexSelected("男");
                break;
            case R.id.tv_woman:
                listener.onSexSelected("女");
                break;
            default:
                // Any other view returns early so the dialog stays open; only the two choices
                // reach dismiss.
                return;
        }
        dismiss();

    }
}

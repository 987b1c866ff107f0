/*
 * Wraps an AlertDialog that shows a custom layout with a supplier match count and a confirm
 * button. The constructor makes a dialog that cannot be cancelled. show() displays it, sizes the
 * window to the screen width minus 60 px, installs the dialog_matching layout and binds the result
 * text and the button. showMatchResult relies on the text view that show() binds, so it must be
 * called after show(). dismiss() discards the dialog, so a new instance is needed to show it
 * again.
 */
package com.tornerio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

public class MatchingDialog {

    /** 匹配弹出框 */
    private AlertDialog dialog;

    private final DisplayMetrics displayMetrics;

    private TextView resultText;

    MatchListener listener;

    private Context context;

    public MatchingDialog(Context context) {
        // Read once here; show() takes the dialog width from these metrics.
        displayMetrics = context.getResources().getDisplayMetrics();
        this.dialog = new AlertDialog.Builder(context).create();
        // Dialogs start cancelable, so this call makes back presses and outside touches leave it
        // open.
        this.setCancelable(false);
        this.context = context;
    }

    public void dismiss(){
        if(this.dialog!=null){
            this.dialog.dismiss();
            // Setting dialog to null makes later show and setCancelable calls do nothing.
            dialog=null;
        }
    }

    public void setListener(MatchListener listener) {
        this.listener = listener;
    }

    /**
     * 显示匹配到的供应商数量
     */
    public void showMatchResult(String result) {
        // The count goes inside a green font tag, and Html.fromHtml turns the string into styled
        // text.
        resultText.setText(Html.fromHtml("已为您匹配到 <font color='#48d340'>" + result
                + "</font> 家供应商"));
    }

    /**
     * 可取消
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            } else {
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            Window window = dialog.getWindow();
            // 宽度
            int screenW = displayMetrics.widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            // For example, a 1080 px wide screen gives a 1020 px wide dialog.
            params.width = screenW - 60;
            dialog.getWindow().setAttributes(params);
            // Runs after show(), once the dialog has built its own content, so this layout
            // replaces it.
            window.setContentView(R.layout.dialog_matching);

            // 背景高度与对话框宽度一致
            RelativeLayout rl_bg = (RelativeLayout) window
                    .findViewById(R.id.rl_bg);
            ViewGroup.LayoutParams layout_params = rl_bg
                    .getLayoutParams();
            layout_params.height = dialog
                    .getWindow()
                    .getWindowManager()
                    .getDefaultDisplay()
                    .getWidth()
                    - 60;

            rl_bg.setLayoutParams(layout_params);

            // 确定按钮
            Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
            // 结果
            resultText = (TextView) window.findViewById(R.id.tv_matching_result);
            // The click handler is given this dialog and is set up on every show().
            btn_ok.setOnClickListener(new MatchClickListener(this));

        }
    }

    /**
     * 查看结果按钮点击监听
     */
    public interface MatchListener{
        void onConfirm();
    }
}

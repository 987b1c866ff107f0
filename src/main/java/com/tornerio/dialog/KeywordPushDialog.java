/*
 * Shows a dialog where the user enters a keyword to promote, and reports the choice to the
 * caller's Handler instead of returning a value. Tapping promote with a non-blank keyword sends
 * message 1601 with the trimmed keyword as obj. Declining or closing sends 1602. Only the close
 * icon dismisses the dialog itself, and touches outside it are ignored.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

public class KeywordPushDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View contentView;
    private EditText keywordInput;
    private ImageView closeButton;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams windowParams;
    private RelativeLayout parentLayout;
    private EmptyContentDialog tipDialog;
    private DialogInterface.OnKeyListener keyListener = new KeywordDialogKeyListener(this);
    private TextView notPromoteText;
    private TextView toPromoteText;
    private Handler handler;

    public KeywordPushDialog(Context context, Handler handler) {
        super(context, R.style.dialog);
        this.context = context;
        this.handler = handler;
        // Created once and shown each time promote is tapped with blank input.
        this.tipDialog = new EmptyContentDialog(this.context, "请输入关键字!");
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = this.inflater.inflate(R.layout.product_keyword_push_dialog, null);
        // The content view must be set before initViews, because most of its lookups go through
        // the dialog's findViewById.
        setContentView(this.contentView);
        DisplayMetrics dm = new DisplayMetrics();
        this.parentLayout = (RelativeLayout) this.contentView.findViewById(R.id.layout_parent);
        initViews();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.windowParams = getWindow().getAttributes();
        // Gravity.CENTER centres the window, so x and y act as offsets from the centre.
        this.windowParams.gravity = Gravity.CENTER;
        // With centre gravity, these move the window 10 pixels along x and 16 along y.
        this.windowParams.x = 10;
        this.windowParams.y = 16;
        this.parentLayout.setLayoutParams(this.parentLayout.getLayoutParams());
        getWindow().setWindowAnimations(R.style.path_dialog_anim);
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
    	this.closeButton = (ImageView) this.contentView.findViewById(R.id.cannalIamgeview);
        this.closeButton.setOnClickListener(this);
        
        this.keywordInput = (EditText) findViewById(R.id.product_keyword);
        this.toPromoteText = (TextView) findViewById(R.id.to_promote);
        this.notPromoteText = (TextView) findViewById(R.id.not_promote);
        this.toPromoteText.setOnClickListener(this);
        this.notPromoteText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.not_promote:
                // Declining sends 1602 but does not dismiss the dialog here.
                this.handler.sendEmptyMessage(1602);
                return;
            case R.id.cannalIamgeview:
                dismiss();
                this.handler.sendEmptyMessage(1602);
                return;
            case R.id.to_promote:
                // Trimming makes whitespace-only input count as empty, so "  " shows the tip
                // dialog and sends nothing.
                String keyword = this.keywordInput.getText().toString().trim();
                if (keyword.length() == 0) {
                    this.tipDialog.show();
                    return;
                } else {
                    // The dialog is not dismissed after sending 1601.
                    Message msg = this.handler.obtainMessage(1601);
                    msg.obj = keyword;
                    msg.sendToTarget();
                    return;
                }
            default:
                return;
        }
    }
}

/*
 * Dialog for editing a positive count with minus, plus, confirm and cancel controls. The value
 * lives in the number field. setNumber works before or after onCreate, and onCreate copies the
 * value into the edit box and wires one shared click listener to all four controls. Confirm passes
 * the current number to the change listener and then closes.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.ui.R;

public class NumberModifyDialog extends Dialog {
    int number;
    private Button enterButton, cancelButton;
    EditText numberEdit;
    private NumberButtonListener buttonListener;
    private NumberChangeListener numberListener;

    private ImageView leftImage, rightImage;

    public void setNumber(int num) {
        this.number = num;
        // Before onCreate the edit box does not exist yet, so only the field is stored.
        if (numberEdit != null)
            numberEdit.setText(String.valueOf(num));
    }

    public void setNumberListener(NumberChangeListener numberListener) {
        this.numberListener = numberListener;
    }

    public NumberModifyDialog(Context context) {
        this(context, R.style.myDialogTheme);
    }

    public NumberModifyDialog(Context context, int theme) {
        super(context, theme);
    }

    public interface NumberChangeListener {
        void onNumberChanged(int number);
    }

    private class NumberButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // No break here: after notifying, control falls through to the cancel case and
                // dismisses.
                case R.id.modify_enter:
                    if (numberListener != null) {
                        numberListener.onNumberChanged(number);
                    }
                case R.id.modify_cancel:
                    dismiss();
                    break;
                case R.id.modify_left_btn:
                    // The minus button stops at 1; starting from 3, presses give 2, then 1, then
                    // no change.
                    if (number > 1) {
                        numberEdit.setText((--number) + "");
                    }
                    break;
                case R.id.modify_right_btn:
                    // The plus button has no upper limit.
                    numberEdit.setText((++number) + "");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.modity_number_layout);
        buttonListener = new NumberButtonListener();
        leftImage = (ImageView) findViewById(R.id.modify_left_btn);
        rightImage = (ImageView) findViewById(R.id.modify_right_btn);
        numberEdit = (EditText) findViewById(R.id.modify_number_tv);
        // Shows the value set earlier, or 0 if setNumber was never called.
        numberEdit.setText(number + "");
        enterButton = (Button) findViewById(R.id.modify_enter);
        cancelButton = (Button) findViewById(R.id.modify_cancel);
        leftImage.setOnClickListener(buttonListener);
        rightImage.setOnClickListener(buttonListener);

        enterButton.setOnClickListener(buttonListener);
        cancelButton.setOnClickListener(buttonListener);
        numberEdit.addTextChangedListener(new NumberInputWatcher(this));

    }
}

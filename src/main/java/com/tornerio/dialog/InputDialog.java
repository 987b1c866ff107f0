/*
 * Reusable prompt dialog built on the custom_dialog layout, in three forms: two buttons with a
 * message, two buttons with a filtered text field (view mode "1"), or a single button. Callers set
 * the title, prompt and button texts through setters and receive taps through ButtonClickListener.
 * The left button goes to onLeftClick, and the right or single button goes to onRightClick. A tap
 * never dismisses the dialog itself, so the listener decides when to close it.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ui.R;

/**
 * 功能请描述：xml输入框
 */
public class InputDialog extends Dialog implements View.OnClickListener  {
    private ButtonClickListener listener;
    EditText inputEdit;
    /**
     * Only the two-argument constructor sets this. Any value other than "1" makes setPromptText
     * show the prompt as plain text and hide the edit field.
     */
    private String mode="";

    public InputDialog(Context context) {
        super(context, R.style.custom_dialog);
        initDefaultLayout();
    }

    public InputDialog(Context context,String viewMode) {
        super(context, R.style.custom_dialog);
        initDefaultLayout();
        mode=viewMode;
        if(mode.equals("1")){
            this.findViewById(R.id.dialogText).setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
        }
        // The character filter is attached only in this constructor, so the other two forms accept
        // unfiltered input.
        inputEdit.addTextChangedListener(new FilterTextWatcher(this));
    }

    /**
     * 仅有单个按钮的Dialog构造
     *
     * @param context
     * @param singleButton 没有任何意义的参数
     */
    public InputDialog(Context context, boolean singleButton) {
        super(context, R.style.custom_dialog);
        initSingleButtonLayout();
    }

    /**
     * Hides the two-button row and wires only singBtn, so in this form dialogLeftBtn and
     * dialogRightBtn have no click handler.
     */
    private void initSingleButtonLayout() {
        this.setContentView(R.layout.custom_dialog);
        inputEdit = (EditText) this.findViewById(R.id.my_edittext);
        this.findViewById(R.id.btnLayout).setVisibility(View.GONE);
        this.findViewById(R.id.singleBtnLayout).setVisibility(View.VISIBLE);
        this.findViewById(R.id.singBtn).setOnClickListener(this);
    }

    private void initDefaultLayout() {
        this.setContentView(R.layout.custom_dialog);
        inputEdit = (EditText) this.findViewById(R.id.my_edittext);
        this.findViewById(R.id.dialogLeftBtn).setOnClickListener(this);
        this.findViewById(R.id.dialogRightBtn).setOnClickListener(this);
    }

    public String getInputText() {
        return inputEdit.getText().toString().trim();
    }

    public void setRightButtonColor(int color) {
        ((TextView) this.findViewById(R.id.dialogRightBtn)).setTextColor(color);
    }

    /**
     * Must be called before any button tap, because onClick calls the listener without a null
     * check.
     */
    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * In mode "1" the prompt becomes the field's hint and any typed text is cleared, so calling
     * this again resets the input.
     */
    public void setPromptText(CharSequence prompt) {
        if(mode.equals("1")){
            this.findViewById(R.id.dialogText).setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            inputEdit.setText("");
            inputEdit.setHint(prompt);
        }else{
            this.findViewById(R.id.dialogText).setVisibility(View.VISIBLE);
            inputEdit.setVisibility(View.GONE);
            ((TextView) this.findViewById(R.id.dialogText)).setText(prompt);
        }

    }

    public void setButtonTexts(CharSequence leftButtonText,
                               CharSequence rightButtonText) {
        ((TextView) this.findViewById(R.id.dialogLeftBtn))
                .setText(leftButtonText);
        ((TextView) this.findViewById(R.id.dialogRightBtn))
                .setText(rightButtonText);
    }

    public void hideTitle() {
        this.findViewById(R.id.dialogTitle).setVisibility(View.GONE);
        this.findViewById(R.id.view_title_divide).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogLeftBtn:
                listener.onLeftClick();
                break;
            case R.id.dialogRightBtn:
            case R.id.singBtn:
                listener.onRightClick();
                break;
            default:
                break;
        }
    }

    /**
     * Overrides setTitle to write into the layout's dialogTitle view rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) this.findViewById(R.id.dialogTitle)).setText(title);
    }

    public interface ButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }
}

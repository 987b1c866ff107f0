/*
 * Sets single-line mode and the search keyboard action from every constructor through init, so the
 * box behaves the same whether it is created in code or inflated from a layout.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Single-line search box whose keyboard action is "search".
 */
public class SearchEditText extends EditText {

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Single-line mode is needed for the keyboard to offer the action key rather than a
        // newline.
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}

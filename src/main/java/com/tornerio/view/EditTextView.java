/*
 * An EditText that applies the application-wide typeface held in MChatApplication.typeFace from
 * each of its three constructors, so every way of creating it gets the same font.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galvanix.ichat.app.MChatApplication;

public class EditTextView extends EditText {
    private Context context;

    public EditTextView(Context context){
        super(context);
        this.context = context;
        // The static field is read at construction, so a font assigned to it later does not reach
        // views already built.
        setTypeface(MChatApplication.typeFace);
    }

    public EditTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        setTypeface(MChatApplication.typeFace);
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(MChatApplication.typeFace);
    }
}

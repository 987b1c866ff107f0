/*
 * A text field for decimal numbers whose length cap comes from the decimalMaxLength layout
 * attribute. Each constructor reads the attribute first and then installs the length filter and a
 * DecimalTextWatcher. A view without the attribute, including one built from code alone, gets
 * neither the filter nor the watcher.
 */
package com.tornerio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.example.ui.R;

public class DecimalEditView extends EditText
{
    String     maxLength;
    Context    context;

    public DecimalEditView(Context context)
    {
        super(context);
        // No attributes are passed here, so maxLength stays null and the following call installs
        // nothing.
        readAttributes(null);
        applyLengthFilter();
    }

    public DecimalEditView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        applyLengthFilter();
    }

    public DecimalEditView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        applyLengthFilter();
    }

    private void applyLengthFilter() {
        if (TextUtils.isEmpty(maxLength)) {
            return;
        }
        // The attribute is the largest value; the length limit leaves room for a point and two
        // decimals after its digits, for example "10" allows 5 characters, so "9.99" fits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength.length() + 3)});
        addTextChangedListener(new DecimalTextWatcher(this));
    }

    private void readAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        // Reads through the context field, which is why the two constructors that take attributes
        // assign it before calling this method.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DecimalEditView);

        maxLength = typedArray.getString(R.styleable.DecimalEditView_decimalMaxLength);

        // Returns the TypedArray to the framework, so it must not be read after this line.
        typedArray.recycle();
    }
}

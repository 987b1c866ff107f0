/*
 * View that only carries tab attributes read at construction: the text, icon and layout resource
 * id from the design library's TabItem styleable.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.R;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class TabItem extends View {
    final CharSequence text;
    final Drawable icon;
    final int tabId;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Now read the style's attributes
        final TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        text = typedArray.getText(R.styleable.TabItem_android_text);
        icon = typedArray.getDrawable(R.styleable.TabItem_android_icon);
        // tabId holds the android:layout resource id, or 0 when that attribute is absent.
        tabId = typedArray.getResourceId(R.styleable.TabItem_android_layout, 0);
        // The typed array must not be read after recycling, so every value is taken out first.
        typedArray.recycle();
    }
}

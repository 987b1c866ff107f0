/*
 * Binds each string of an OptionsPopup list into item_text_one. It gives that view a listener that
 * reports the string and closes the popup.
 */
package com.tornerio.view;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

@SuppressWarnings("rawtypes")
class UnitAdapter extends LayoutItemAdapter<String> {

    final OptionsPopup popup;

    UnitAdapter(OptionsPopup popup, Context context, int layoutId,
                List items)
    {
        super(context, layoutId, items);
        this.popup = popup;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String item)
    {
        holder.setText(R.id.item_text_one, (CharSequence) item);
        // A new listener is created on every bind, so reused rows report their current item.
        holder.setClickListener(R.id.item_text_one, new ItemClickListener(this, item));
    }
}

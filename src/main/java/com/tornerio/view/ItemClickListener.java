/*
 * Row click handler for OptionsPopup: passes its string to the popup's callback, then dismisses
 * the popup window.
 */
package com.tornerio.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final UnitAdapter adapter;

    final String item;

    ItemClickListener(UnitAdapter adapter, String item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        this.adapter.popup.callback.onValueSelected(this.item);
        this.adapter.popup.popup.dismiss();
    }
}

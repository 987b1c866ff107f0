/*
 * Row click handler for ListSelectDialog that reports the row position and the dialog's type to
 * its listener, then dismisses the dialog. The listener must be set before any tap.
 */
package com.tornerio.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ListSelectDialog.ListItemAdapter adapter;
    final int position;

    ItemClickListener(ListSelectDialog.ListItemAdapter adapter, int position) {
        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.owner.listener.onItemSelected(position, adapter.owner.type);
        adapter.owner.dismiss();
    }
}

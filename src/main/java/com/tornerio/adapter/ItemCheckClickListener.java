/*
 * Per-row click handler for SupplierAdapter's check image: it writes its captured position into
 * the clicked view's tag, which toggleCheck then reads to flip that row's flag.
 */
package com.tornerio.adapter;

import android.view.View;

class ItemCheckClickListener implements View.OnClickListener {
    final SupplierAdapter holderOwner;
    final int position;

    ItemCheckClickListener(SupplierAdapter holderOwner, int position) {
        this.holderOwner = holderOwner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.setTag(position);
        holderOwner.toggleCheck(v);
    }
}

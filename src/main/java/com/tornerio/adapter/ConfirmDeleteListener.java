/*
 * Handles the product delete-confirmation dialog: the left button closes it, and the right button
 * passes the tapped view's product id to one of the owner's fragments.
 */
package com.tornerio.adapter;

import android.view.View;

import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

class ConfirmDeleteListener implements InputDialog.ButtonClickListener {
    final ProductManageAdapter owner;
    final int position;
    final View view;
    ConfirmDeleteListener(ProductManageAdapter productManageAdapter, int position, View view) {
        owner = productManageAdapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        owner.confirmDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // A shelf state of -1 routes to the search fragment along with the list position; any
        // other state is passed itself to the selling fragment.
        if (owner.shelfState == -1) {
            String id = (String) view.getTag(R.id.product_id);
            owner.searchFragment.updateGoodsStatus(position,id);
        } else {
            String id = (String) view.getTag(R.id.product_id);
            owner.sellingFragment.updateGoodsState(owner.shelfState, id);
        }
    }
}

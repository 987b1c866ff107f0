/*
 * Buttons of the confirm dialog for a product: the left one dismisses it, and the right one asks
 * the fragment to update that product's state using the index and text given at construction.
 */
package com.tornerio.ui.fragment;

import com.tornerio.dialog.InputDialog;

class ProductSellingDialogListener implements InputDialog.ButtonClickListener {
    final ProductSellingFragment fragment;
    final int index;
    final String text;

    ProductSellingDialogListener(ProductSellingFragment fragment, int i, String str) {
        this.fragment = fragment;
        this.index = i;
        this.text = str;
    }

    @Override
    public void onLeftClick() {
        fragment.confirmDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The dialog stays open here; ProductActionCallback dismisses confirmDialog once the
        // request finishes.
        fragment.updateGoodsState(this.index, this.text);
    }
}

/*
 * Click handler that only dismisses the ProductTypePopup passed to its constructor, holding that
 * popup for as long as the listener lives.
 */
package app.popup;

import android.view.View;

/**
 * Closes the product type popup. It is attached to its popuwindowTouch view.
 */
class ProductTypeDismissClickListener implements View.OnClickListener {
    final ProductTypePopup popup;

    ProductTypeDismissClickListener(ProductTypePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}

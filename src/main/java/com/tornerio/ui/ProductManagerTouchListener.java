/*
 * Touch listener that dismisses the product manager's sort popup on any touch. It returns false so
 * the touched view still handles the event itself.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

class ProductManagerTouchListener implements View.OnTouchListener {
    final ProductManagerActivity activity;

    ProductManagerTouchListener(ProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        activity.sortPopupWindow.dismiss();
        return false;
    }
}

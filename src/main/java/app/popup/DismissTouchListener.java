/*
 * Dismisses the MenuPopup on every touch event; returning false leaves the event unconsumed, so
 * the view still handles it.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final MenuPopup popup;

    DismissTouchListener(MenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return false;
    }
}

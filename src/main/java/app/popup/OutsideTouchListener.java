/*
 * A touch interceptor for SubMenuPopup. A touch outside the popup's window dismisses it and is
 * consumed by returning true. Every other touch returns false, so normal handling goes on.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener{
        final SubMenuPopup popup;
        OutsideTouchListener(SubMenuPopup popup) {
            this.popup= popup;
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popup.dismiss();
                return true;
            }
            return false;
        }
    }

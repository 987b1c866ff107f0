/*
 * Closes the given TypeFilterPopup when its view is clicked, running whatever its dismiss override
 * does.
 */
package app.popup;

import android.view.View;

class CancelOnClickListener implements View.OnClickListener {
    final TypeFilterPopup popup;

    CancelOnClickListener(TypeFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

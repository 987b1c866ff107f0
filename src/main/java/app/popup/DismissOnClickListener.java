/*
 * Dismisses a TypeContactPopup on click, so its dismiss override reports the filter to the
 * activity.
 */
package app.popup;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final TypeContactPopup popup;

    DismissOnClickListener(TypeContactPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}

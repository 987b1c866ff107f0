/*
 * Closes the state selection popup when the view it is attached to is clicked.
 */
package app.popup;

import android.view.View;

class CloseOnClick implements View.OnClickListener
{
    final StateSelectPopup popup;
    CloseOnClick(StateSelectPopup popup) {
        this.popup = popup;
    }

    public void onClick(View v)
    {
        this.popup.dismiss();
    }
}

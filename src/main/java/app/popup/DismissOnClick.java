/*
 * Closes the area selection popup when the view it is attached to is clicked.
 */
package app.popup;

import android.view.View;

class DismissOnClick implements View.OnClickListener
{
    final AreaSelectPopup popup;
    DismissOnClick(AreaSelectPopup popup) {
        this.popup = popup;
    }

    public void onClick(View v)
    {
        this.popup.dismiss();
    }
}

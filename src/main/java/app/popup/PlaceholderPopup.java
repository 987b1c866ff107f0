/*
 * PopupWindow subclass that is its own click listener, and its onClick ignores every click.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public class PlaceholderPopup extends PopupWindow implements View.OnClickListener {

    @Override
    public void dismiss() {
        throw null;
    }

    @Override
    public void onClick(View view) {
    }
}

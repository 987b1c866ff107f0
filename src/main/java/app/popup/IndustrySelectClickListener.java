/*
 * Tap handler for a string cell in TypeFilterPopup. It saves the value and its position,
 * rehighlights the grid, informs the optional typeSelectListener, and then closes the popup.
 */
package app.popup;

import android.view.View;

class IndustrySelectClickListener implements View.OnClickListener {
    final TypeStringAdapter adapter;
    final String value;
    final int position;

    IndustrySelectClickListener(TypeStringAdapter adapter, String value, int position) {
        this.adapter = adapter;
        this.value = value;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.popup.selectedType = value;
        adapter.popup.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (adapter.popup.typeSelectListener != null) {
            adapter.popup.typeSelectListener.onTypeSelected(position);
        }
        adapter.popup.dismiss();
    }
}

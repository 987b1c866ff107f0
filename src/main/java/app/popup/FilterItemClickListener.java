/*
 * Tap handler for a company-type cell in TypeContactPopup. It records the value and redraws the
 * grid so only that cell is highlighted, leaving the popup open.
 */
package app.popup;

import android.view.View;

class FilterItemClickListener implements View.OnClickListener {
    final StringFilterAdapter adapter;
    final String value;

    FilterItemClickListener(StringFilterAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        adapter.popup.selectedCompanyType = value;
        adapter.notifyDataSetChanged();
    }
}

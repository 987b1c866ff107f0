/*
 * On click, stores its level as TemplateFilterPopup's static selection and refreshes the adapter
 * so the list redraws that choice.
 */
package app.popup;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final String level;
    final FilterLevelAdapter adapter;

    ItemClickListener(FilterLevelAdapter adapter, String level) {
        this.adapter = adapter;

        this.level = level;
    }

    @Override
    public void onClick(View view) {
        TemplateFilterPopup.selectedLevel = level;
        adapter.notifyDataSetChanged();
    }
}

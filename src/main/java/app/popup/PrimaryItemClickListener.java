/*
 * Handles a tap in the first list of TwoLevelListPopup, which works in one of two modes. With a
 * flat items list, it reports the chosen string with secondary index -1 and closes. With
 * categories, it marks the chosen category and fills the second list with its subItems. It closes
 * at once only when that category has no subItems.
 */
package app.popup;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class PrimaryItemClickListener implements AdapterView.OnItemClickListener {
    final TwoLevelListPopup owner;

    PrimaryItemClickListener(TwoLevelListPopup owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Stored first so that SecondaryItemClickListener can report the primary index later.
        owner.selectedIndex = position;

        if (owner.items != null && owner.selectListener != null) {
            String item = owner.items.get(position);
            owner.primaryAdapter.setSelectedText(item);
            owner.selectListener.onSelected(position, -1, item, "");
            owner.dismiss();
        }

        if (owner.categories != null) {
            List<String> subItems = owner.categories.get(position).subItems;

            owner.primaryAdapter.setSelectedText(owner.categories.get(position).name);
            owner.primaryAdapter.notifyDataSetChanged();
            // The second adapter is created on the first category tap with a copy of subItems and
            // mode 1; later taps replace its items in place.
            if (owner.secondaryAdapter == null) {
                List<String> newItems = new ArrayList<>();
                newItems.addAll(subItems);
                owner.secondaryAdapter = owner.new TextItemAdapter(owner.context, newItems);
                owner.secondaryAdapter.mode = 1;
                owner.secondaryList.setAdapter(owner.secondaryAdapter);
            } else {
                owner.secondaryAdapter.getItems().clear();
                owner.secondaryAdapter.getItems().addAll(subItems);
                owner.secondaryAdapter.notifyDataSetChanged();
            }
            // A category with no subItems is a final choice and is reported like a flat item, with
            // secondary index -1.
            if (owner.categories.get(position).subItems.size() == 0) {
                owner.selectListener.onSelected(owner.selectedIndex, -1, owner.primaryAdapter.getSelectedText(), "");
                owner.dismiss();
            }
        }
    }
}

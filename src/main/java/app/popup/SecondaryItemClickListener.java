/*
 * Handles a tap in the second list of TwoLevelListPopup. It marks the tapped item and reports it
 * together with the stored primary index and primary text. It dismisses the popup whether or not a
 * listener is set.
 */
package app.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SecondaryItemClickListener implements AdapterView.OnItemClickListener {
    final TwoLevelListPopup owner;

    SecondaryItemClickListener(TwoLevelListPopup owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = owner.secondaryAdapter.getItems().get(position);
        owner.secondaryAdapter.setSelectedText(item);

        // If no primary text was set yet, the first primary item is used, so the callback still
        // gets a primary label.
        if (TextUtils.isEmpty(owner.primaryAdapter.getSelectedText())) {
            owner.primaryAdapter.setSelectedText(owner.primaryAdapter.getItems().get(0));
            owner.primaryAdapter.notifyDataSetChanged();
        }
        if (owner.selectListener != null) {
            owner.selectListener.onSelected(owner.selectedIndex, position, owner.primaryAdapter.getSelectedText(), item);
        }
        owner.dismiss();
    }
}

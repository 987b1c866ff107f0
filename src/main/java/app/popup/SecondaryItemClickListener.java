package app.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap in the right list reports the current parent and the chosen child, then always closes.
 */
class SecondaryItemClickListener implements AdapterView.OnItemClickListener {
    final TwoLevelListPopup owner;

    SecondaryItemClickListener(TwoLevelListPopup owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = owner.secondaryAdapter.getItems().get(position);
        owner.secondaryAdapter.setSelectedValue(item);

        // If no parent was tapped first, the first parent value is taken as selected, so the
        // callback always gets a parent name; this needs a non-empty getValues().
        if (TextUtils.isEmpty(owner.primaryAdapter.getSelectedValue())) {
            owner.primaryAdapter.setSelectedValue(owner.primaryAdapter.getValues().get(0));
            owner.primaryAdapter.notifyDataSetChanged();
        }
        if (owner.selectListener != null) {
            owner.selectListener.onItemSelected(owner.selectedIndex, position, owner.primaryAdapter.getSelectedValue(), item);
        }
        owner.dismiss();
    }
}

/*
 * Handles expansion of a group in ProductTypePopup's list. It marks the group selected so the
 * adapter redraws its highlight and collapses every other group. When the expanded group has no
 * small series, it sends that group to the popup's handler and closes the popup.
 */
package app.popup;

import android.os.Message;
import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ProductTypePopup popup;

    GroupExpandListener(ProductTypePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGroupExpand(int i) {
        popup.adapter.setSelectedGroup(i);
        popup.adapter.notifyDataSetChanged();
        // Keep only the expanded group open; a group without small series is picked directly
        for (int j = 0; j < popup.expandList.getAdapter().getCount(); j++) {
            if (i != j) {
                popup.expandList.collapseGroup(j);
            }
            // && binds tighter than ||, so a group whose small-series list is null or empty falls
            // through to the send below.
            if (i != j
                    || popup.childCategories == null
                    || popup.groups == null
                    || popup.childCategories.get(i).getProductSmallSeriesList() != null
                    && popup.childCategories.get(i).getProductSmallSeriesList()
                    .size() != 0) {
                continue;
            }
            Message message = popup.handler.obtainMessage(5);
            message.obj = popup.groups.get(i);
            message.arg1 = 2;
            message.sendToTarget();
            popup.dismiss();
        }

    }
}

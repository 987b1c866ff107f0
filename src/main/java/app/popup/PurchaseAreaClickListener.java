/*
 * Makes the clicked first-level area the current one for the purchase hall and loads its
 * second-level areas into the popup.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.utils.AppState;

class PurchaseAreaClickListener implements View.OnClickListener
{
    final AreaSLBean area;
    final PurchaseAreaAdapter adapter;
    final int position;

    PurchaseAreaClickListener(PurchaseAreaAdapter adapter, int position, AreaSLBean area){
        this.adapter= adapter;
        this.position = position;
        this.area = area;

    }

    public void onClick(View v)
    {
        // Writes the same static AppState.caigouAreaIndex that the procurement and spot-goods
        // click listeners write, so all three share one stored index.
        adapter.popup.selectedPrimaryIndex = AppState.caigouAreaIndex = position;
        // Sends the second-level highlight back to the first row for the newly chosen area.
        adapter.popup.lastIndex = 0;
        // Invalidating forces a rebind so the highlight moves.
        adapter.notifyDataSetInvalidated();
        adapter.popup.selectedAreaId = area.getId();
        adapter.popup.selectedAreaName = area.getAreaName();

        adapter.popup.loadSecondaryItems(area.getId());
    }
}

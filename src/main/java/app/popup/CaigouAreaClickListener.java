/*
 * Makes the clicked first-level area the current one and loads its second-level areas into the
 * popup.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.utils.AppState;

class CaigouAreaClickListener implements View.OnClickListener
{
    final AreaSLBean area;
    final CaigouAreaAdapter adapter;
    final int position;

    CaigouAreaClickListener(CaigouAreaAdapter adapter ,  int position ,  AreaSLBean area){
        this.adapter = adapter;
        this.position = position;
        this.area = area;
    }
    public void onClick(View v)
    {
        // The chained assignment stores the position both in the popup and in the static
        // AppState.caigouAreaIndex, so the choice is kept outside this popup.
        adapter.popup.selectedPrimaryIndex = AppState.caigouAreaIndex  = position;
        // Sends the second-level highlight back to the first row for the newly chosen area.
        adapter.popup.lastIndex  = 0;
        // Invalidating forces a rebind, so the highlight moves to the clicked row.
        adapter.notifyDataSetInvalidated();
        adapter.popup.selectedAreaId = area.getId();
        adapter.popup.selectedAreaName = area.getAreaName();
        adapter.popup.loadSecondaryItems(this.area.getId());
    }
}

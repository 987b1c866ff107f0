/*
 * Handles a tap on a caigou first-level variety. It stores the position in AppState and as
 * selectedIndex, and resets savedIndex to 0 so the first sub-row is highlighted. It then rebinds
 * the rows and loads the sub-level for the variety's cid.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.VarietiesBean;
import com.tornerio.utils.AppState;

class CaigouVarietyClickListener implements View.OnClickListener {
    final CaigouVarietyAdapter adapter;
    final int position;
    final VarietiesBean variety;

    CaigouVarietyClickListener(CaigouVarietyAdapter adapter, int position, VarietiesBean variety) {
        this.adapter = adapter;
        this.position = position;
        this.variety = variety;
    }

    @Override
    public void onClick(View v) {
        AppState.selectedVarietyIndex = position;
        adapter.owner.selectedIndex = position;
        adapter.owner.savedIndex = 0;
        adapter.notifyDataSetInvalidated();
        adapter.owner.loadSubLevel(variety.getCid());
    }
}

/*
 * Handles a tap on a caigou second-level variety row. It records the position in AppState and on
 * the owning VarietiesPopup, stores the variety's name and cid as the selection, and then
 * dismisses the popup.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.VarietiesBean;
import com.tornerio.utils.AppState;

class CaigouSubVarietyClickListener implements View.OnClickListener {
    final CaigouSubVarietyAdapter adapter;
    final int position;
    final VarietiesBean variety;

    CaigouSubVarietyClickListener(CaigouSubVarietyAdapter adapter, int position, VarietiesBean variety) {
        this.adapter = adapter;
        this.position = position;
        this.variety = variety;
    }

    @Override
    public void onClick(View v) {
        AppState.selectedSubVarietyIndex = position;
        adapter.owner.savedIndex = position;
        adapter.owner.selectedName = variety.getMaterialName();
        adapter.owner.selectedId = variety.getCid();
        adapter.owner.dismiss();
    }
}

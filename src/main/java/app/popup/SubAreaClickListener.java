/*
 * Completes a second-level area choice for the procurement screen and closes the popup.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.utils.AppState;

class SubAreaClickListener implements View.OnClickListener
{
    final AreaSLBean area;
    final SubAreaAdapter adapter;
    final int position;

    SubAreaClickListener(SubAreaAdapter adapter, int position, AreaSLBean area){
        this.adapter= adapter;
        this.position = position;
        this.area = area;

    }

    public void onClick(View v)
    {
        // Stores the position in the popup's lastIndex and in the static AppState.subAreaIndex,
        // then records the name and id as the two filter values.
        adapter.popup.lastIndex = AppState.subAreaIndex=position;
        adapter.popup.selectedFilterTwo = area.getAreaName();
        adapter.popup.selectedFilterOne = area.getId();
        adapter.popup.dismiss();
    }

}

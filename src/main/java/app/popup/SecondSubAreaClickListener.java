/*
 * Completes a second-level area choice. It stores the position in the popup's lastIndex and in the
 * static AppState.subAreaIndex, records the area's name and id as the popup's two filter values,
 * and dismisses the popup.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.utils.AppState;

class SecondSubAreaClickListener implements View.OnClickListener
{
    final AreaSLBean area;
    final SecondSubAreaAdapter adapter;
    final int position;

    SecondSubAreaClickListener(SecondSubAreaAdapter adapter, int position, AreaSLBean area){
        this.adapter= adapter;
        this.position = position;
        this.area = area;
    }

    public void onClick(View v)
    {
        adapter.popup.lastIndex = AppState.subAreaIndex=position;
        adapter.popup.selectedFilterTwo = area.getAreaName();
        adapter.popup.selectedFilterOne = area.getId();
        adapter.popup.dismiss();
    }
}

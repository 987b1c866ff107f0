/*
 * Answers a tap in the sub-area list of AreaOrTypesSLListActivity by returning the tapped
 * AreaSLBean's name and id as the city, with the activity's selectedAreaName and the bean's parent
 * id as the area. It then closes the activity so that the caller receives the result.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.utils.AppState;

class SubAreaItemClickListener implements AdapterView.OnItemClickListener{
	final AreaOrTypesSLListActivity activity;

	SubAreaItemClickListener(AreaOrTypesSLListActivity areaOrTypesSLListActivity) {
        this.activity = areaOrTypesSLListActivity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is saved both in the activity and in the shared AppState, so the chosen
		// area can be found again later.
		activity.selectedIndex = position;
		AppState.selectedAreaPosition = activity.selectedIndex;
		// The cast requires the list's adapter to hold AreaSLBean items.
		AreaSLBean selectedAreaSLBean = (AreaSLBean) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.putExtra("cityName", selectedAreaSLBean.getAreaName());
		intent.putExtra("cityID", selectedAreaSLBean.getId());
		// The area name comes from the activity, while the area id comes from the selected city's
		// parent id.
		intent.putExtra("areaName",  activity.selectedAreaName);
		intent.putExtra("areaId",  selectedAreaSLBean.getAreaParentID());
		 // The caller identifies this result by code 6666 and reads the city and area extras.
		 activity.setResult(6666,intent);

		// setResult has to come before finish, because the result is delivered when the activity
		// finishes.
		activity.finish();
	}

}

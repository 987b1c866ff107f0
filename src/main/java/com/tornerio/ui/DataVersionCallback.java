/*
 * Checks server data versions for the home product fragment and reloads only the lists whose
 * version changed. Each returned entry's interface type is matched against HQSSQ, JSCGDSJHYNEW and
 * HQGKSJ. Its last update time is compared with the one saved under that key in the fragment's
 * preferences. On a difference the new time is committed first, then the matching request (event
 * list, Mj list or hot list) is fired.
 */
package com.tornerio.ui;

import com.tornerio.bean.DataVersionBean;
import com.tornerio.utils.ResponseCallback;

class DataVersionCallback extends ResponseCallback<DataVersionBean> {
	final HomeFindProductFragment fragment;
	DataVersionCallback(HomeFindProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(DataVersionBean result) {
		// A null, failed or empty response leaves the saved times and the fragment's lists
		// untouched.
		if (result == null || !result.isIsSuccess()
				|| result.getTypes() == null
				|| result.getTypes().getDataList() == null
				|| result.getTypes().getDataList().size() <= 0)
			return;
		fragment.dataVersionList = result.getTypes().getDataList();
		for (int i = 0; i < fragment.dataVersionList.size(); i ++){
			if (fragment.dataVersionList.get(i).getInterfaceType().equals("HQSSQ")){
				// Example: saved "A" and server "B" makes "B" stored and requestEventList run. On
				// the next check "B" equals "B", so nothing is requested.
				if ( ! fragment.preferences.getString("HQSSQ", "").equals(fragment.dataVersionList.get(i).getLastUpdateTime())){
					fragment.preferencesEditor.putString("HQSSQ", fragment.dataVersionList.get(i).getLastUpdateTime()).commit();
					fragment.requestEventList();
				}
			}
			if (fragment.dataVersionList.get(i).getInterfaceType().equals("JSCGDSJHYNEW")){
				if(!fragment.preferences.getString("JSCGDSJHYNEW", "").equals(fragment.dataVersionList.get(i).getLastUpdateTime())){
					fragment.preferencesEditor.putString("JSCGDSJHYNEW", fragment.dataVersionList.get(i).getLastUpdateTime()).commit();
					fragment.requestMjList();
				}
				
			}
			if(fragment.dataVersionList.get(i).getInterfaceType().equals("HQGKSJ") ){
				if(!fragment.preferences.getString("HQGKSJ", "").equals(fragment.dataVersionList.get(i).getLastUpdateTime())){
					fragment.preferencesEditor.putString("HQGKSJ", fragment.dataVersionList.get(i).getLastUpdateTime()).commit();
					fragment.requestHotList();
				}
			}
		}
	}

	@Override
	public void onError() {
	}
}

/*
 * Background job that saves the home activity's whole manufacturer list, as it stands when the job
 * runs, into the manufacturer database.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.HGManuesDBManager;

class HomeManuesSaveTask implements Runnable {
	final HomeManuesCallback owner;

	HomeManuesSaveTask(HomeManuesCallback homemanuescallback) {
		owner = homemanuescallback;
	}

	public void run() {
		HGManuesDBManager.getManager().saveHGManuesBeanList(owner.homeActivity.hgManufactureList);
	}
}

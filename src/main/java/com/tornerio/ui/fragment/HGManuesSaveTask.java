/*
 * Background job that saves the manufacturer list it was built with into the manufacturer database
 * when an executor runs it.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.HGManuesDBManager;

import java.util.List;

class HGManuesSaveTask implements Runnable {
	final List manuesList;
	final BulkHGManuesCallback owner;
	
	HGManuesSaveTask(BulkHGManuesCallback bulkHGManuesCallback,
			List list) {
		owner = bulkHGManuesCallback;
		manuesList = list;
	}

	public void run() {
		HGManuesDBManager.getManager().saveHGManuesBeanList(manuesList);
	}
}

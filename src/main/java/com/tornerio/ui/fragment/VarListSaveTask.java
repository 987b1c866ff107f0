/*
 * Background job that saves the varieties list it was built with through the varieties database
 * manager when an executor runs it.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.HGVartesDBManager;

import java.util.List;

class VarListSaveTask implements Runnable {
	final List varList;
	final BulkHGVaritesCallback owner;

	VarListSaveTask(BulkHGVaritesCallback bulkhgvaritescallback, List list) {
		owner = bulkhgvaritescallback;
		varList = list;
	}

	public void run() {
		HGVartesDBManager.getManager().saveVarList(varList);
	}
}

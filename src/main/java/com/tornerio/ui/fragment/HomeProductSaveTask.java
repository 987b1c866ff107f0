/*
 * Background job that saves the home activity's whole product list, as it stands when the job
 * runs, into the product database.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.HGProductDBManager;

class HomeProductSaveTask implements Runnable {
	final HomeProductCallback owner;

	HomeProductSaveTask(HomeProductCallback homeproductcallback) {
		owner = homeproductcallback;
	}

	public void run() {
		HGProductDBManager.getManager().saveHGProductBeanList(owner.homeActivity.hgProductList);
	}
}

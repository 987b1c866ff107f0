/*
 * Background job that saves the product list it was built with into the product database when an
 * executor runs it.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.HGProductDBManager;

import java.util.List;

class HGProductSaveTask implements Runnable {
	final List productList;
	final BulkHGProductCallback owner;

	HGProductSaveTask(BulkHGProductCallback bulkhgproductcallback, List list) {
		owner = bulkhgproductcallback;
		productList = list;
	}

	public void run() {
		HGProductDBManager.getManager().saveHGProductBeanList(productList);
	}
}

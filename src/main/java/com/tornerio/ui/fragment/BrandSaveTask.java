/*
 * Background job that writes the brand list stored on the home activity into the brand database;
 * it reads the field only when the executor runs it.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.BrandDBManager;

class BrandSaveTask implements Runnable {
	final HomeBrandCallback owner;

	BrandSaveTask(HomeBrandCallback homebrandcallback) {
		owner = homebrandcallback;
	}

	public void run() {
		BrandDBManager.getManager().saveBrandList(owner.homeActivity.brandList);
	}
}

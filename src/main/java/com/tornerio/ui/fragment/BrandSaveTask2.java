package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.ElectronicsBrandDBManager;

class BrandSaveTask2 implements Runnable {
    final BrandListCallback2 owner;
    BrandSaveTask2(BrandListCallback2 owner) {
        this.owner = owner;
    }

    public void run() {
        ElectronicsBrandDBManager.getManager().saveBrandList(this.owner.activity.electronicsList);
    }
}

/*
 * Runnable that passes the list given at construction to BrandDBManager's saveBrandList when run.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.BrandDBManager;

import java.util.List;

class SaveBrandTask implements Runnable {
    final BrandListCallback owner;

    final List list;

    SaveBrandTask(BrandListCallback owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        BrandDBManager.getManager().saveBrandList(list);
    }
}

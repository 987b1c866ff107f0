/*
 * Saves the brand list to the database when run on the executor. It reads the list from
 * HomeActivity at run time, not when the task is submitted.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.ElectronicsBrandDBManager;

class ElectronicsBrandSaveTask implements Runnable {
    final ElectronicsBrandCallback owner;
    ElectronicsBrandSaveTask(ElectronicsBrandCallback owner) {
        this.owner = owner;
    }

    public void run() {
        ElectronicsBrandDBManager.getManager().saveBrandList(this.owner.activity.electronicsList);
    }
}

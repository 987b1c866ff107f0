/*
 * Saves a manufacturer list to the database when the task runs. The list reference is fixed when
 * the task is built, not when it runs.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.ManufactorDBManager;

import java.util.List;

class ManufactorListSaveTask implements Runnable {
    final ManufactorListCallback outer;
    /**
     * A raw List, passed to saveManuList as given.
     */
    final List manufactors;
    ManufactorListSaveTask(ManufactorListCallback outer,List manufactors){
        this.outer=outer;
        this.manufactors=manufactors;

    }

    @Override
    public void run() {
        // Runs on the fragment's executor, so the manufacturer list is saved off the callback
        // thread.
        ManufactorDBManager.getManager().saveManuList(manufactors);
    }
}

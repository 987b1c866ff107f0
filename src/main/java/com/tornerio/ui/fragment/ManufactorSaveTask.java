/*
 * Writes the HomeActivity's manufactorList into the manufacturer database through
 * ManufactorDBManager, reaching the activity through the callback that submitted this task.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.ManufactorDBManager;

class ManufactorSaveTask implements Runnable {
    ManufactorSaveTask(ManufactorCallback manufactorCallback) {
        this.callback = manufactorCallback;
    }

    @Override
    public void run() {
        // The list is read when the task runs on the executor, not when the task is built.
        ManufactorDBManager.getManager().saveManuList(callback.activity.manufactorList);
    }
    final ManufactorCallback callback;
}

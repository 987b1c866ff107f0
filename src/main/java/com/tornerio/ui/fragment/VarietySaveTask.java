/*
 * Writes the HomeActivity's varietiesList into the varieties database through VarietiesDBManger,
 * reaching the activity through the HomeVerietiesCallback that created this task.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.VarietiesDBManger;

class VarietySaveTask implements Runnable {
    VarietySaveTask(HomeVerietiesCallback homeVerietiesCallback) {
        this.callback = homeVerietiesCallback;
    }

    @Override
    public void run() {
        // The list is read at run time, so it is whatever the activity holds when the task
        // executes.
        VarietiesDBManger.getManager().saveVarietList(callback.homeActivity.varietiesList);
    }
    final HomeVerietiesCallback callback;
}

/*
 * Writes the HomeActivity's areaList into the area database through AreaSLDBManager, reaching the
 * activity through the callback that submitted this task.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.AreaSLDBManager;

class AreaListSaveTask implements Runnable {
    AreaListSaveTask(AreaListCallback areaListCallback) {
        this.callback = areaListCallback;
    }

    @Override
    public void run() {
        // areaList is read when the task runs, not when it is built.
        AreaSLDBManager.getManager().saveAreaList(callback.activity.areaList);
    }
    final AreaListCallback callback;
}

/*
 * Runnable that writes one list of areas through AreaSLDBManager. AreaSLCallback queues it on the
 * screen's executor so the write runs away from the UI thread.
 */
package com.tornerio.ui;

import com.galvanix.ichat.db.AreaSLDBManager;

import java.util.List;

class AreaSLSaveTask  implements Runnable{
    final List areas;
    final AreaSLCallback owner;

    AreaSLSaveTask(AreaSLCallback owner,List areas){
        this.owner = owner;
        this.areas = areas;
    }

    @Override
    public void run() {
        // Runs on whichever thread runs this task and saves the area list as given.
        AreaSLDBManager.getManager().saveAreaList(areas);
    }
}

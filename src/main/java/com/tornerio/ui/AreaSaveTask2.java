package com.tornerio.ui;

import com.galvanix.ichat.db.AreaSLDBManager;

import java.util.List;

class AreaSaveTask2  implements Runnable{
    final List areas;
    final AreaSLCallback owner;

    AreaSaveTask2(AreaSLCallback owner,List areas){
        this.owner = owner;
        this.areas = areas;
    }

    @Override
    public void run() {
        // Runs on whichever thread runs this task and saves the area list as given.
        AreaSLDBManager.getManager().saveAreaList(areas);
    }
}

/*
 * Runnable that, when run, saves the fragment's current area list (reached through the holder
 * callback) to the area database manager.
 */
package com.tornerio.ui;

import com.galvanix.ichat.db.AreaSLDBManager;

class AreaSaveTask implements Runnable{
    final FindProductCallback holder;

    AreaSaveTask(FindProductCallback holder){
        this.holder = holder;
    }

    @Override
    public void run() {
        AreaSLDBManager.getManager().saveAreaList(holder.fragment.areaList);
    }
}

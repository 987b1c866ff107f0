/*
 * Clears the application cache off the UI thread, then sends message 112 to the activity's
 * mHandler; MyInfoSetupHandler has the matching case.
 */
package com.tornerio.ui.titlebar;

import com.galvanix.ichat.util.FileUtil;

class ClearCacheThread extends Thread {

    final ClearCacheDialogListener listener;

    ClearCacheThread(ClearCacheDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        FileUtil.clearCache(listener.activity.getApplicationContext());
        listener.activity.mHandler.sendEmptyMessage(112);
    }
}

/*
 * Handles messages for the publishing activity on the looper of the thread that created it. The
 * picked photo paths, the bitmaps and the index are static fields of BitmapUtils, so they outlive
 * the activity. Discarding clears them here, before the cache directory is removed and the screen
 * closes.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.BitmapUtils;
import com.galvanix.ichat.util.FileUtil;

/**
 * Messages of the product publishing screen: 200 when the draft's images have been loaded (the
 * photo grid is redrawn), 3002 when "discard this edit" is confirmed (the picked photos and the
 * cache directory are dropped and the screen closes).
 */
class PublicActivityHandler extends Handler {
    final Public_Activity activity;

    PublicActivityHandler(Public_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 200:
                activity.imageAdapter.notifyDataSetChanged();
                break;
            case 3002:
                // Each static list is checked for null before it is cleared. The index goes back
                // to 0 together with the paths.
                if (BitmapUtils.paths != null) {
                    BitmapUtils.paths.clear();
                    BitmapUtils.index = 0;
                }
                if (BitmapUtils.bitmaps != null) {
                    BitmapUtils.bitmaps.clear();
                }
                // The cache directory is deleted before finish(), so no cached photos remain once
                // the screen closes.
                FileUtil.deleteDir();
                activity.finish();
                break;
            default:
                break;
        }
    }
}

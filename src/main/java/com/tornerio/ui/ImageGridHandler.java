/*
 * Reacts to messages posted to ImageGridViewActivity's handler. A what of 0 shows a
 * selection-limit toast, and 1 or 10086 closes the activity; other codes are ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ImageGridHandler extends Handler {
    final ImageGridViewActivity activity;

    ImageGridHandler(ImageGridViewActivity imageGridViewActivity) {
        activity = imageGridViewActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // fromCaiGou suppresses the limit toast entirely.
                if (activity.fromCaiGou) {
                    return;
                }
                // The six-image text appears only when twoAdapter is false and the isOnePhoto
                // extra is not 1; for example, isOnePhoto=1 gives the one-image text instead.
                if (!activity.twoAdapter && activity.getIntent().getIntExtra("isOnePhoto", 0) != 1) {
                    Toast.makeText(activity, "最多选择6张图片", Toast.LENGTH_SHORT).show();
                } else if (!activity.fromCaiGou) {
                    Toast.makeText(activity, "最多选择1张图片", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
            case 10086:
                activity.finish();
                return;
            default:

        }
    }
}

/*
 * Whatever message arrives, and whatever its what code, it makes the ImagePagerActivity call
 * sendPictureRequest.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

class ImagePagerHandler extends Handler {

    final ImagePagerActivity activity;

    ImagePagerHandler(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.sendPictureRequest();
    }
}

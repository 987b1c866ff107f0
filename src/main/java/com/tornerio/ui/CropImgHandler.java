/*
 * Uploads the image at the static CropImgActivity.cropImgPath when a message with what == 1
 * arrives; every other message is ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

class CropImgHandler extends Handler{
    final CropImgActivity activity;

    CropImgHandler(CropImgActivity cropImgActivity){
        super();
        this.activity=cropImgActivity;
    }

    @Override
    public void handleMessage(Message message){
        super.handleMessage(message);
        if (message.what == 1) {
            this.activity.uploadImage(CropImgActivity.cropImgPath);
        }
    }
}

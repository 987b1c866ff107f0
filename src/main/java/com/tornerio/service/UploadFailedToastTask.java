/*
 * Runnable showing the same short toast text, using the application context of the given thread's
 * service.
 */
package com.tornerio.service;

import android.widget.Toast;

class UploadFailedToastTask implements Runnable {
    final ServiceResultThread service;

    UploadFailedToastTask(ServiceResultThread serviceResultThread) {
        this.service = serviceResultThread;
    }

    public void run() {
        Toast.makeText(this.service.service.getApplicationContext(), "背景上传失败", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runnable that shows a short 背景上传失败 toast using the application context of the
 * ServiceResultThread's service.
 */
package com.tornerio.service;

import android.widget.Toast;

class UploadFailedRetryToastTask implements Runnable {
    final ServiceResultThread service;

    UploadFailedRetryToastTask(ServiceResultThread serviceResultThread) {
        this.service = serviceResultThread;
    }

    public void run() {
        Toast.makeText(this.service.service.getApplicationContext(), "背景上传失败", Toast.LENGTH_SHORT).show();
    }
}

package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background loader for the regionUrl that owner held when it was made (loadRegion makes one for
 * each call); it posts small-industry results as message 9004, or CONNECT_TIME_OUT when no stream
 * opens, to the handler that owner held then.
 */
class RegionQueryThread extends Thread {
    final DataService owner;
    final String regionUrl;
    final Handler handler;

    RegionQueryThread(DataService dataService) {
        this.owner = dataService;
        this.regionUrl = dataService.regionUrl;
        this.handler = dataService.handler;
    }

    public void run() {
        super.run();
        InputStream openStream = HttpClientUtil.getInstance().openStream(this.regionUrl);
        if (openStream == null) {
            this.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
            return;
        }
        this.owner.parser = ResponseParser.getInstance();
        try {
            Message obtainMessage = this.handler.obtainMessage(9004);
            obtainMessage.obj = this.owner.parser.parseSmallIndustries(openStream);
            obtainMessage.sendToTarget();
            try {
                openStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                openStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                openStream.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            throw th;
        }
    }
}

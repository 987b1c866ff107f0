package com.tornerio.service;

import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background loader for owner.regionUrl that posts small-industry results as message 9004, or
 * CONNECT_TIME_OUT when no stream opens.
 */
class RegionQueryThread extends Thread {
    final DataService owner;

    RegionQueryThread(DataService dataService) {
        this.owner = dataService;
    }

    public void run() {
        super.run();
        InputStream openStream = HttpClientUtil.getInstance().openStream(this.owner.regionUrl);
        if (openStream == null) {
            this.owner.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
            return;
        }
        this.owner.parser = ResponseParser.getInstance();
        try {
            Message obtainMessage = this.owner.handler.obtainMessage(9004);
            // The handler is read from the shared owner, so a later loadRegion or loadCity call
            // with another handler can redirect this result.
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

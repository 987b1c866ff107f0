package com.tornerio.service;

import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background loader for owner.productUrl that posts parsed cities as message
 * MSG_GET_CITY_DATA_RESPONSE.
 */
class ProductQueryThread extends Thread {
    final DataService owner;

    ProductQueryThread(DataService dataService) {
        this.owner = dataService;
    }

    public void run() {
        super.run();
        InputStream openStream = HttpClientUtil.getInstance().openStream(this.owner.productUrl);
        // A null stream is reported as CONNECT_TIME_OUT and returns early, so the later null checks never see
        // null.
        if (openStream == null) {
            this.owner.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
            return;
        }
        this.owner.parser = ResponseParser.getInstance();
        try {
            // The message is taken from whatever handler owner holds at this moment, not
            // necessarily the one passed to loadProduct.
            Message obtainMessage = this.owner.handler.obtainMessage(HandlerConstant.MSG_GET_CITY_DATA_RESPONSE);
            obtainMessage.obj = this.owner.parser.parseCities(openStream);
            obtainMessage.sendToTarget();
            if (openStream != null) {
                try {
                    openStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (openStream != null) {
                try {
                    openStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (openStream != null) {
                try {
                    openStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }
}

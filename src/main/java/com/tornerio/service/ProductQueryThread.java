package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background loader for the productUrl that owner held when it was made (loadProduct makes one
 * for each call); it posts parsed cities as message MSG_GET_CITY_DATA_RESPONSE to the handler
 * that owner held then.
 */
class ProductQueryThread extends Thread {
    final DataService owner;
    final String productUrl;
    final Handler handler;

    ProductQueryThread(DataService dataService) {
        this.owner = dataService;
        this.productUrl = dataService.productUrl;
        this.handler = dataService.handler;
    }

    public void run() {
        super.run();
        InputStream openStream = HttpClientUtil.getInstance().openStream(this.productUrl);
        // A null stream is reported as CONNECT_TIME_OUT and returns early, so the later null checks never see
        // null.
        if (openStream == null) {
            this.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
            return;
        }
        this.owner.parser = ResponseParser.getInstance();
        try {
            Message obtainMessage = this.handler.obtainMessage(HandlerConstant.MSG_GET_CITY_DATA_RESPONSE);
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

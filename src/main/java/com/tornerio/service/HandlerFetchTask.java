/*
 * Background thread that fetches a URL and turns the reply text into a two-way signal for the
 * Handler, with no obj on the message. The whole stream is read as one string through the parser's
 * readStream and then compared with "1".
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.InputStream;

class HandlerFetchTask extends Thread {
    final DataService owner;
    final Handler handler;
    final String url;

    HandlerFetchTask(DataService dataservice, String s, Handler handler1) {
        super();
        this.owner = dataservice;
        url = s;
        handler = handler1;
    }

    public void run() {
        super.run();
        InputStream is = HttpClientUtil.getInstance().openStream(url);
        if (is == null) {
            handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();

        } else {
            Message message = null;
            // This also replaces the owner's parser field with the instance from
            // ResponseParser.getInstance().
            owner.parser = ResponseParser.getInstance();
            String aString = owner.parser.readStream(is);
            // Only an exact "1" gives 8890; any other reply, including null, gives 8891. A missing
            // stream gives CONNECT_TIME_OUT.
            if ("1".equals(aString)) {
                message = handler.obtainMessage(8890);
            } else {
                message = handler.obtainMessage(8891);
            }
            if (message != null) {
                message.sendToTarget();
            }

        }
    }
}

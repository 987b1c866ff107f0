/*
 * Background thread that downloads a URL, parses it with parseAndSaveGroups into a list of string
 * maps, and sends that list to the Handler as message 1011. When no stream can be opened, it sends
 * CONNECT_TIME_OUT instead. Before parsing, it stores the instance from
 * ResponseParser.getInstance() in the owner's parser field, so the owning DataService keeps that
 * instance after the task runs.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

class RecordFetchTask extends Thread {
    final DataService owner;
    final Handler handler;
    final String url;

    RecordFetchTask(DataService dataservice, String s, Handler handler1) {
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
            owner.parser = ResponseParser.getInstance();
            try {
                // Message 1011 carries the list from parseAndSaveGroups. On an exception it is not
                // sent and the failure is only logged; the stream is still closed in finally.
                Message message = handler.obtainMessage(1011);
                ArrayList<Map<String, String>> msgMap =owner.parser.parseAndSaveGroups(is);
                message.obj = msgMap;
                message.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success and after failure, so the stream is released either way.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

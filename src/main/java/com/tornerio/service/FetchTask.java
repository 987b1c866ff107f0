/*
 * Background thread that downloads a URL, parses the body into a map of groups and members, and
 * delivers that map to the Handler as message 1008. When no stream can be opened, it sends
 * CONNECT_TIME_OUT instead. Before parsing, the owner's parser field is replaced by the instance
 * from ResponseParser.getInstance().
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

class FetchTask extends Thread {
    final DataService owner;
    final Handler handler;
    final String url;

    FetchTask(DataService dataservice, String s, Handler handler1) {
        super();
        this.owner = dataservice;
        url = s;
        handler = handler1;
    }

    public void run() {
        super.run();
        Logger.c("Cathy", "=====进入线程" + url);
        InputStream is = HttpClientUtil.getInstance().openStream(url);
        if (is == null) {
            handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
        } else {
            owner.parser = ResponseParser.getInstance();
            try {
                // The message is obtained before parsing but is only sent if parseGroupsAndMembers
                // returns without throwing. Any exception means the Handler hears nothing.
                Message message = handler.obtainMessage(1008);
                Map msgMap = owner.parser.parseGroupsAndMembers(is);
                message.obj = msgMap;
                message.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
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
